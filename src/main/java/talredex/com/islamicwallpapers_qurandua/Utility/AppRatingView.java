package talredex.com.islamicwallpapers_qurandua.Utility;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import talredex.com.islamicwallpapers_qurandua.R;

public class AppRatingView extends Dialog {
    /**
     * Stars are in order from one to five, and each listener redraws all five so the filled stars
     * always match the chosen count.
     */
    private ImageView iconStar1, iconStar2, iconStar3, iconStar4, iconStar5;
    Context context;
    /**
     * Stays 0 until a star is tapped, so pressing OK with no selection counts as a low rating and
     * only thanks the user.
     */
    private int starValue=0;


    public AppRatingView(@NonNull Context context) {
        super(context);
        this.context = context;

    }

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be called before setContentView, because Android rejects window feature requests
        // once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.view_app_rating);
        // A transparent window background hides the default dialog frame, so only what the layout
        // itself draws is visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        iconStar1 = findViewById(R.id.iconStar1);
        iconStar2 = findViewById(R.id.iconStar2);
        iconStar3 = findViewById(R.id.iconStar3);
        iconStar4 = findViewById(R.id.iconStar4);
        iconStar5 = findViewById(R.id.iconStar5);
        Button btn_ok = findViewById(R.id.btn_ok);
        // Every star listener follows one pattern: stars up to and including the tapped one get
        // the star drawable, and the rest get starwhite.
        iconStar1.setOnClickListener(view -> {
            iconStar1.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.star));
            iconStar2.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.starwhite));
            iconStar3.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.starwhite));
            iconStar4.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.starwhite));
            iconStar5.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.starwhite));
            starValue=1;
        });
        iconStar2.setOnClickListener(view -> {

            iconStar1.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.star));
            iconStar2.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.star));
            iconStar3.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.starwhite));
            iconStar4.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.starwhite));
            iconStar5.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.starwhite));
            starValue=2;
        });

        // Example: tapping the third star fills stars 1 to 3, clears stars 4 and 5 and sets
        // starValue to 3.
        iconStar3.setOnClickListener(view -> {
            iconStar1.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.star));
            iconStar2.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.star));
            iconStar3.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.star));
            iconStar4.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.starwhite));
            iconStar5.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.starwhite));
            starValue=3;

        });

        iconStar4.setOnClickListener(view -> {
            iconStar1.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.star));
            iconStar2.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.star));
            iconStar3.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.star));
            iconStar4.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.star));
            iconStar5.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.starwhite));
            starValue=4;
        });

        iconStar5.setOnClickListener(view -> {
            iconStar1.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.star));
            iconStar2.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.star));
            iconStar3.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.star));
            iconStar4.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.star));
            iconStar5.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.star));
            starValue=5;
        });

        btn_ok.setOnClickListener(view -> {
            // Only 4 or 5 stars lead to the store; a rating of 3 falls into the else branch and
            // only gets a thank-you.
            if (starValue>3){
                // The package name makes the link point to this app's own listing.
                String url = "market://details?id=" + context.getPackageName();

                try{
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    dismiss();
                }catch (ActivityNotFoundException anfe){
                    Toast.makeText(context, R.string.error_somethingWentWrong, Toast.LENGTH_LONG).show();
                    dismiss();
                }
            }else {
                Toast.makeText(context, R.string.text_ThankForReview, Toast.LENGTH_SHORT).show();
                dismiss();
            }
        });
    }

   }
