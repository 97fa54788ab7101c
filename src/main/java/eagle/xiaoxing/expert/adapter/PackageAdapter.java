/*
 * Supplies ListView- or GridView-style rows for content packages, each with a square cover, a name
 * and a "kind · count" line. getView reuses recycled views: the holder is stored as the view's tag
 * the first time and read back from the tag afterwards. The list is set directly by setPackages,
 * and a null list reads as empty. The context passed to the constructor is used only to turn dp
 * into pixels when sizing covers.
 */
package eagle.xiaoxing.expert.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.entity.video.HomeData;
import eagle.xiaoxing.expert.util.SystemUtils;

import java.util.List;

public class PackageAdapter extends BaseAdapter {
    private List<HomeData.PackagesBean> packages;
    private Context context;

    public PackageAdapter(Context context) {
        this.context = context;
    }

    public List<HomeData.PackagesBean> getPackages() {
        return packages;
    }

    public void setPackages(List<HomeData.PackagesBean> list) {
        this.packages = list;
    }

    @Override
    public int getCount() {
        return packages == null ? 0 : packages.size();
    }

    @Override
    public Object getItem(int i) {
        return packages == null ? null : packages.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The item id is the position itself, or 0 when there is no list.
        return packages == null ? 0 : i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        PackageViewHolder viewHolder;
        // A null view means no recycled row is available, so a new one is inflated and its holder
        // saved in the tag. Recycled rows skip the inflate and findViewById calls.
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_3_package_inner, viewGroup, false);
            viewHolder = new PackageViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (PackageViewHolder) view.getTag();
        }
        viewHolder.bind(i);
        return view;
    }

    class PackageViewHolder {
        private SimpleDraweeView coverView;
        private TextView nameView;
        private TextView kindView;

        PackageViewHolder(View itemView) {
            coverView = itemView.findViewById(R.id.imageView);
            nameView = itemView.findViewById(R.id.kindView);
            kindView = itemView.findViewById(R.id.subscribeView);

            // Three square covers share the screen width after a 39dp margin is taken off. On a
            // 1080 px screen where 39dp is 117 px, each cover is (1080 - 117) / 3 = 321 px wide
            // and tall.
            int width = (SystemUtils.getScreenWidth() - SystemUtils.dpToPx(context, 39f)) / 3;
            int height = width;
            ViewGroup.LayoutParams lp = coverView.getLayoutParams();
            lp.width = width;
            lp.height = height;
        }

        @SuppressLint("SetTextI18n")
        public void bind(int position) {
            HomeData.PackagesBean bean = packages.get(position);
            coverView.setImageURI(bean.getCover());
            nameView.setText(bean.getName());
            // With kind "A" and count 8 this shows "A · 8期".
            kindView.setText(bean.getKind() + " · " + bean.getCount() +"期");
        }
    }
}
