/*
 * Binds HomePageFragment's list, title and collection button into its fields; unbind nulls them
 * and throws if called a second time. The fragment sets the collection button's click listener
 * itself, so no listener is stored here. emptyView, which is built in code, is not touched by this
 * binding.
 */
package eagle.xiaoxing.expert.module.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.widget.MzRecyclerView;

public class HomePageFragment_ViewBinding implements Unbinder {
	private HomePageFragment target;

	public HomePageFragment_ViewBinding(HomePageFragment target, View source) {
		this.target = target;

		target.mainView = Utils.findRequiredViewAsType(source, R.id.video_list, "field 'mainView'", MzRecyclerView.class);
		target.titleView = Utils.findRequiredViewAsType(source, R.id.f_title, "field 'titleView'", TextView.class);
		target.collectionButton = Utils.findRequiredViewAsType(source, R.id.collection, "field 'collectionButton'", ImageView.class);
	}

	@Override
	public void unbind() {
		HomePageFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mainView = null;
		target.titleView = null;
		target.collectionButton = null;

		this.target = null;
	}
}
