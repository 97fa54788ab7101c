/*
 * Image loader for the banner library: it creates one SimpleDraweeView per banner page and shows
 * the cover URI of a HomeData.BannerBean in it.
 */
package eagle.xiaoxing.expert.widget;

import android.content.Context;

import com.facebook.drawee.view.SimpleDraweeView;
import com.youth.banner.loader.ImageLoaderInterface;

import eagle.xiaoxing.expert.entity.video.HomeData;

public class MyImageLoader implements ImageLoaderInterface<SimpleDraweeView> {

    @Override
    public void displayImage(Context context, Object path, SimpleDraweeView imageView) {

        // Any path that is not a BannerBean leaves the view unchanged, so only BannerBean items
        // show an image.
        if (path instanceof HomeData.BannerBean){
            HomeData.BannerBean bannerBean = (HomeData.BannerBean) path;
            imageView.setImageURI(bannerBean.getCover());
        }
    }

    @Override
    public SimpleDraweeView createImageView(Context context) {
        SimpleDraweeView simpleDraweeView = new SimpleDraweeView(context);
        return simpleDraweeView;
    }
}
