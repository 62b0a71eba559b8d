/*
 * Supplies banner images to a slider: the item count is the size of the URL list, and binding a
 * position loads that URL into the holder's image view with Picasso.
 */
package app.ui.adapter;

import android.widget.ImageView;

import app.api.BannerImageLoadingService;

import java.util.List;
import java.util.Objects;

import ss.com.bannerslider.Slider;

public class BannerAdapter extends p.a.a.h.b {
    public List<String> imageUrls;


    public BannerAdapter(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    @Override
    public int a() {
        return imageUrls.size();
    }

    @Override
    public void b(int position, p.a.a.k.a holder) {

        // A null entry skips the load entirely, so the holder's image view is left unchanged for
        // that position.
        String url = imageUrls.get(position);
        Objects.requireNonNull(holder);
        if (url != null) {
            p.a.a.b imageLoadingService = Slider.getImageLoadingService();
            ImageView imageView = holder.a;
            // Throws ClassCastException unless the slider's registered image loading service is a
            // BannerImageLoadingService.
            Objects.requireNonNull((BannerImageLoadingService) imageLoadingService);
            com.squareup.picasso.Picasso.get().load(url).into(imageView, null);
        }
    }
}
