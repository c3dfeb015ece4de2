/*
 * The theme preview that a slide tap on the main screen opens: the theme images full screen in a
 * JazzyViewPager with the CubeOut effect, one image a page.
 */
package com.welrovan.phone.screen.classy.glassy.theme;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class MainActivityCube extends Activity {

    int[] themeImages = {R.drawable.image1, R.drawable.image2, R.drawable.image3, R.drawable.image4};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cube);

        JazzyViewPager pager = (JazzyViewPager) findViewById(R.id.jazzy_pager);
        pager.setTransitionEffect(JazzyViewPager.TransitionEffect.CubeOut);
        pager.setAdapter(new PagerAdapter() {
            public int getCount() {
                return themeImages.length;
            }

            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(MainActivityCube.this);
                imageView.setImageResource(themeImages[position]);
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // The pager wraps each page, so the wrapper is the page's view.
                return imageView.getParent();
            }

            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }
}
