package talredex.com.islamicwallpapers_qurandua;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.WallpaperApi;
import talredex.com.islamicwallpapers_qurandua.Activities.FlagUrlActivity;
import talredex.com.islamicwallpapers_qurandua.Utility.Constant_values;

@RunWith(RobolectricTestRunner.class)
public class PromotedAppTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    WallpaperApi api;

    @Before
    public void setUp() throws Exception {
        api = TestSupport.startApi(folder.getRoot().toPath());
    }

    @After
    public void tearDown() {
        api.stop();
        Glide.tearDown();
    }

    @Test
    public void showsThePromotedAppAndATapAsksTheStore() {
        FlagUrlActivity activity = Robolectric.buildActivity(FlagUrlActivity.class).setup().get();
        View panel = activity.findViewById(R.id.layout);
        TestSupport.waitFor(() -> panel.getVisibility() == View.VISIBLE);
        assertEquals("Prayer Times", ((TextView) activity.findViewById(R.id.title)).getText().toString());

        panel.performClick();
        assertEquals("market://details?id=com.example.prayertimes", TestSupport.nextStartedActivity().getDataString());
    }

    @Test
    public void aFailedRequestShowsAToastAndNoPanel() {
        Constant_values.otherAppUrl = api.url("missing.json");
        FlagUrlActivity activity = Robolectric.buildActivity(FlagUrlActivity.class).setup().get();
        TestSupport.waitFor(() -> activity.findViewById(R.id.mianprogressBar).getVisibility() == View.GONE);
        assertEquals("Try Agian", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.layout).getVisibility());
    }
}
