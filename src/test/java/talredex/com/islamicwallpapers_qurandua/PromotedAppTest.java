package talredex.com.islamicwallpapers_qurandua;

import static org.junit.Assert.assertEquals;
import static stubs.StartApp.nextStartedActivity;
import static stubs.StartApp.waitFor;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import talredex.com.islamicwallpapers_qurandua.Activities.FlagUrlActivity;
import talredex.com.islamicwallpapers_qurandua.Utility.Constant_values;

@RunWith(RobolectricTestRunner.class)
public class PromotedAppTest extends TestSupport {
    @Test
    public void showsThePromotedAppAndATapAsksTheStore() {
        FlagUrlActivity activity = Robolectric.buildActivity(FlagUrlActivity.class).setup().get();
        View panel = activity.findViewById(R.id.layout);
        waitFor(() -> panel.getVisibility() == View.VISIBLE);
        assertEquals("Prayer Times", ((TextView) activity.findViewById(R.id.title)).getText().toString());

        panel.performClick();
        // The package id comes from the sample otherapp.json.
        assertEquals("market://details?id=com.example.prayertimes", nextStartedActivity().getDataString());
    }

    @Test
    public void aFailedRequestShowsAToastAndNoPanel() {
        // A file that does not exist makes the server answer 404.
        Constant_values.otherAppUrl = api.url("missing.json");
        FlagUrlActivity activity = Robolectric.buildActivity(FlagUrlActivity.class).setup().get();
        waitFor(() -> activity.findViewById(R.id.mianprogressBar).getVisibility() == View.GONE);
        // The text is compared exactly as the app spells it.
        assertEquals("Try Agian", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.layout).getVisibility());
    }
}
