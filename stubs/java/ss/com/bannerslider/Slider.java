// Stand-in for the banner slider library's Slider (ss.com.bannerslider.Slider): a pager that shows one image
// per slide of its adapter, each bound by the adapter.
package ss.com.bannerslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * No page indicators or timed sliding, unlike the library's Slider.
 */
public class Slider extends ViewPager {
    public static p.a.a.b l;

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static p.a.a.b getImageLoadingService() {
        return l;
    }

    public void setAdapter(final p.a.a.h.b adapter) {
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return adapter.a();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                adapter.b(position, new p.a.a.k.a(imageView));
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }
}
