/*
 * Gson-mapped fields shared by offers: id, title, type, icon and disclaimer strings plus reward,
 * selection and passive-income values. Setters for the four required strings reject null, while
 * the disclaimer and primitive setters accept any value.
 */
package offers.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public class OfferData {
  @SerializedName("disclaimer")
  private String disclaimer;
  @SerializedName("iconUrl")
  public String iconUrl;
  /**
   * Public and null until set or deserialized; read it through getOfferId, which enforces that it
   * is present.
   */
  @SerializedName("offerId")
  public String offerId;
  @SerializedName("passiveIncome")
  private boolean passiveIncome;
  @SerializedName("reward")
  private int reward;
  @SerializedName("selected")
  private boolean selected;
  @SerializedName("title")
  public String title;
  @SerializedName("type")
  public String type;

  public final void setOfferId(String offerId) {
    Intrinsics.checkNotNullParameter(offerId, "<set-?>");
    this.offerId = offerId;
  }

  public final void setTitle(String title) {
    Intrinsics.checkNotNullParameter(title, "<set-?>");
    this.title = title;
  }

  public final void setType(String type) {
    Intrinsics.checkNotNullParameter(type, "<set-?>");
    this.type = type;
  }

  public final void setIconUrl(String iconUrl) {
    Intrinsics.checkNotNullParameter(iconUrl, "<set-?>");
    this.iconUrl = iconUrl;
  }

  public final String getOfferId() {
    String str = this.offerId;
    if (str != null) {
      return str;
    }
    // An unset offerId throws, with the message naming "id" rather than the field name; the
    // interactor's lockscreen lookup calls this for every candidate it checks.
    Intrinsics.throwUninitializedPropertyAccessException("id");
    return null;
  }

  public final void setDisclaimer(String disclaimer) {
    this.disclaimer = disclaimer;
  }

  public final void setPassiveIncome(boolean passiveIncome) {
    this.passiveIncome = passiveIncome;
  }

  public final void setSelected(boolean selected) {
    this.selected = selected;
  }

  public final void setReward(int reward) {
    this.reward = reward;
  }
}
