/*
 * Shows a swipeable list of images: the image_urls string array from the intent feeds a pager
 * adapter that builds one ImageView per page on demand, and the pager then jumps to the
 * image_index extra.
 */
package com.lannevan.hengtong.ui.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lannevan.hengtong.R;
import com.lannevan.hengtong.base.SuperActivity;
import com.lannevan.hengtong.utils.ImageLoaderUtil;

/**
 * 图片查看，传入image_urls和image_index
 */
public class ImagePagerActivity extends SuperActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_pager;
    }

    @Override
    protected void codeLogic() {
        super.codeLogic();
        // A missing extra leaves urls null, which the adapter reports as zero pages.
        final String[] urls = getIntent().getStringArrayExtra("image_urls");
        ViewPager vp_images = findViewById(R.id.vp_images);
        vp_images.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls == null ? 0 : urls.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the view itself as the page key, so comparing identity
                // is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                ImageLoaderUtil.getInstance().LoadImage(urls[position], imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Pages that leave the pager's offscreen range are removed here and rebuilt by
                // instantiateItem when the user scrolls back to them.
                container.removeView((View) object);
            }
        });
        // Defaults to the first page; ViewPager clamps an index past the end to the last page.
        vp_images.setCurrentItem(getIntent().getIntExtra("image_index", 0));
    }
}
