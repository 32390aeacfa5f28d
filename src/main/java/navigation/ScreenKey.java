/*
 * Value type pairing a screen key with an add-or-replace type, which round-trips through a string:
 * toString appends the type's symbol, and Parser.parse splits the last character back off.
 * Equality and hashing use both fields, so the same key with different types gives unequal
 * objects.
 */
package navigation;

import java.util.Objects;

import kotlin.text.StringsKt;

public final class ScreenKey {
  public static final Parser Companion = new Parser();

  private final String screenKey;

  private final ScreenKeyType type;

  public ScreenKey(String screenKey, ScreenKeyType type) {
    this.screenKey = screenKey;
    this.type = type;
  }

  public final String getScreenKey() {
    return this.screenKey;
  }

  public final ScreenKeyType getType() {
    return this.type;
  }

  /**
   * True for the same reference; otherwise the other object must be a ScreenKey whose key and type
   * both match, compared with null-safe Objects.equals.
   */
  @Override
  public boolean equals(Object o) {
    if (this != o) {
      if (o instanceof ScreenKey) {
        ScreenKey other = (ScreenKey) o;
        if (!Objects.equals(this.screenKey, other.screenKey) || !Objects.equals(this.type, other.type))
          return false;
      } else {
        return false;
      }
    }
    return true;
  }

  @Override
  public int hashCode() {
    String key = this.screenKey;
    // The key hash is multiplied by 31 and the type hash added, with 0 for a null field; a key
    // whose hash is 5 and a type whose hash is 7 give 5*31+7 = 162.
    int result = ((key != null) ? key.hashCode() : 0) * 31;

    ScreenKeyType type = this.type;
    return result + ((type != null) ? type.hashCode() : 0);
  }

  @Override
  public String toString() {
    // Yields the key followed by the symbol, e.g. key "home" with ADD gives "home+".
    return (new StringBuilder())
            .append(this.screenKey)
            .append(this.type.getSymbol())
            .toString();
  }

  /**
   * Each constant carries the one character that marks it in the string form.
   */
  public enum ScreenKeyType {
    ADD('+'),
    REPLACE('-');

    private final char symbol;

    ScreenKeyType(char symbol) {
      this.symbol = symbol;
    }

    public final char getSymbol() {
      return this.symbol;
    }
  }

  public static final class Parser {
    private Parser() {
    }

    // Reverses toString(): the last character is the type symbol.
    public final ScreenKey parse(String str) {
      // "home+" gives key "home" with ADD, and "home-" gives "home" with REPLACE; any last
      // character other than '+' also maps to REPLACE, and an empty string makes StringsKt.last
      // throw NoSuchElementException.
      return new ScreenKey(StringsKt.dropLast(str, 1), ScreenKeyType.ADD.getSymbol() != StringsKt.last(str) ? ScreenKeyType.REPLACE : ScreenKeyType.ADD);
    }
  }
}
