package lockscreen;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bravebex.evry.di.IEnrichableActivity;
import com.bravebex.evry.di.IInjectorHolder;

/**
 * Base of the app's activities: an enrichable activity gets the app's injector before it is
 * created, the layout is set from getLayoutId, and the navigator is attached on every resume.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public abstract int getLayoutId();

    protected void setupNavigator() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (this instanceof IEnrichableActivity) {
            ((IEnrichableActivity) this).setInjector(((IInjectorHolder) getApplication()).getAppComponent());
        }
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        setupNavigator();
    }
}
