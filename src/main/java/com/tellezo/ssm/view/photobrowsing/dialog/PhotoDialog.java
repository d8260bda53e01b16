/*
 * Builds its whole layout in code: a black full-screen frame holding a pager and an "n/total"
 * label along the bottom. The adapter creates one image view per path on demand, loads the path
 * with Glide and removes the view when the pager discards the page. The page listener keeps the
 * label in step with swipes.
 */
package com.tellezo.ssm.view.photobrowsing.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mwy.baselibrary.utils.GlideApp;

import java.util.ArrayList;

/**
 * Full-screen viewer for the images in argument "imageData", opened at "currentPostion"; swipe to
 * page, tap an image to close.
 */
public class PhotoDialog extends DialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Missing arguments or a missing list give an empty pager rather than a crash, and the
        // start position defaults to 0.
        final ArrayList<String> images = args == null || args.getStringArrayList("imageData") == null
                ? new ArrayList<String>() : args.getStringArrayList("imageData");
        int current = args == null ? 0 : args.getInt("currentPostion", 0);

        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(inflater.getContext());
        final TextView indexTv = new TextView(inflater.getContext());
        indexTv.setTextColor(Color.WHITE);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(indexTv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the image view itself as the page key, so identity is
                // the whole test.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView iv = new ImageView(container.getContext());
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any tap on a picture closes the whole dialog.
                        dismiss();
                    }
                });
                GlideApp.with(iv).load(images.get(position)).into(iv);
                container.addView(iv);
                return iv;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Drops pages the pager no longer keeps, so only the pages near the current one
                // stay as views.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indexTv.setText((position + 1) + "/" + images.size());
            }
        });
        // Jumps without animation so the dialog opens straight on the chosen picture.
        pager.setCurrentItem(current, false);
        // Set directly because onPageSelected fires only when the page changes, so opening at
        // position 0 would otherwise leave the label empty. Opening at position 2 of 5 images
        // shows 3/5.
        indexTv.setText((pager.getCurrentItem() + 1) + "/" + images.size());
        return root;
    }
}
