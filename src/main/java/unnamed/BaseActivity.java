/*
 * Base activity that shares the options menu, the rate-app counter and the back-button behaviour
 * among its subclasses. onCreate builds a RateAppModule and registers it on the lifecycle, so the
 * rateAppModule field is set from then on, and onSaveInstanceState updates its launch counter. The
 * menu handler opens store, mail, web and share screens. Back presses first clear the fragment
 * back stack, then need a second press to leave.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.walhalla.eysenck_iq_test.R;
import com.walhalla.ui.observer.RateAppModule;

/**
 * Simple {@link AppCompatActivity} with standard methods for all activity
 */
public abstract class BaseActivity extends AppCompatActivity {

    public RateAppModule rateAppModule;


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.


        switch (item.getItemId()) {

            case R.id.action_discover_more_app:
                String playGooglePub = getString(R.string.play_google_pub);
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + playGooglePub)));
                } catch (ActivityNotFoundException anfe) {
                    IntentUtils.openUrl(BaseActivity.this, "https://play.google.com/store/search?q=pub:" + playGooglePub);
                }
                return true;
            case R.id.action_feedback:
                try {
                    // The package name is URI-encoded, joined to the version tag by an underscore,
                    // and the fixed package prefix in the replace call is removed, so a package
                    // under that prefix leaves only its last part before the tag.
                    String subject = (Uri.encode(getPackageName()) + "_" + AppUtils.versionTag(this)).replace("com.walhalla.", "");
                    IntentUtils.sendEmail(this, new String[]{getString(R.string.publisher_feedback_email)}, subject);
                } catch (Exception e) {
                    Toast.makeText(this, "e-mail client not found", Toast.LENGTH_LONG).show();
                }
                return true;
            case R.id.action_privacy_policy:
                IntentUtils.openUrl(BaseActivity.this, getString(R.string.url_privacy_policy));
                return true;
            case R.string.start_test_again:
                return false;

            case R.id.action_rate_app:
                String appPackageName = getPackageName();
                try {
                    Intent appStoreLinkRateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
                    startActivity(appStoreLinkRateIntent);
                } catch (ActivityNotFoundException e) {
                    IntentUtils.openUrl(BaseActivity.this, "https://play.google.com/store/apps/details?id=" + appPackageName);
                }
                return true;
            case R.id.action_share_app:
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                i.putExtra(Intent.EXTRA_TEXT, "Hey my friend check out this app\n" + "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n");
                // NEW_TASK starts the share target in its own task.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
                return true;
            case R.id.menu_about:
                IntentUtils.showAbout(this);
                return true;
        }
        // Ids not handled above go to the framework, which handles the Home/Up button.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The counter only moves from below one up to one. Example: a launchCount of 0 becomes 1,
        // is stored under RateAppModule.KEY and kept on the module, while a count of 1 or more is
        // left unchanged.
        if (rateAppModule != null) {
            int rateAppLaunchCount = rateAppModule.launchCount;
            if (rateAppLaunchCount < 1) {
                rateAppLaunchCount++;
                rateAppModule.launchCount=rateAppLaunchCount;
                rateAppModule.preferences.edit().putInt(RateAppModule.KEY, rateAppLaunchCount).apply();
            }
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Variable that tells if back button was pressed once on main fragment
     */
    public boolean exitPressedOnce;

    public Toast exitToast;

    /**
     * If there are fragments in back stack, pop the whole back stack,
     * else if user pressed back button twice, just exit activity, else show
     * toast notify user to press back button again to exit.
     */
    @Override
    public void onBackPressed() {
        // The count is read before any pop, so the Up and Home buttons show whether the stack had
        // entries when back was pressed, not after.
        final int count = getSupportFragmentManager().getBackStackEntryCount();

        if(getSupportActionBar()!=null) {
            getSupportActionBar().setHomeButtonEnabled(count > 0);
            getSupportActionBar().setDisplayHomeAsUpEnabled(count > 0);
            getSupportActionBar().setDisplayShowHomeEnabled(count > 0);
        }
        if (count > 0) {
            // Popping inclusively to the id of entry 0 removes every back stack entry at once, not
            // just the top one.
            getSupportFragmentManager().popBackStack(getSupportFragmentManager().getBackStackEntryAt(0).getId(),
                    FragmentManager.POP_BACK_STACK_INCLUSIVE);

        } else {

            // A second press while the flag is still set cancels the pending toast and lets the
            // framework close the activity.
            if (exitPressedOnce) {
                if(exitToast!=null)
                    exitToast.cancel();
                super.onBackPressed();
                return;
            }

            this.exitPressedOnce = true;

            exitToast = Toast.makeText(this, getString(R.string.press_again_to_exit).toUpperCase(), Toast.LENGTH_LONG);
            exitToast.show();

            // After 800 ms an ExitResetRunnable built with this activity runs on the handler; the
            // double press has to come before it runs.
            new Handler().postDelayed(new ExitResetRunnable(this), 800);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The module is built before observer registration so that it gets the lifecycle callbacks
        // from creation onward.
        rateAppModule = new RateAppModule(this);
        getLifecycle().addObserver(rateAppModule);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_main, menu);
        return super.onCreateOptionsMenu(menu);
    }


}
