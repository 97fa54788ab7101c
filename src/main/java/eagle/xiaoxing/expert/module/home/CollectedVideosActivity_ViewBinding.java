/*
 * Binds CollectedVideosActivity to its layout. The list, title and empty view go into the
 * activity's fields, and the back button's clicks reach onClickBackButton through a debouncing
 * listener. unbind clears those fields and the listener. The activity's request callbacks check
 * mainView for null, which is how they notice this clearing.
 */
package eagle.xiaoxing.expert.module.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.widget.MzRecyclerView;
import eagle.xiaoxing.expert.widget.SpaceView;

public class CollectedVideosActivity_ViewBinding implements Unbinder {
	private CollectedVideosActivity target;

	private View backView;

	public CollectedVideosActivity_ViewBinding(final CollectedVideosActivity target, View source) {
		this.target = target;

		View view;
		target.mainView = Utils.findRequiredViewAsType(source, R.id.video_list, "field 'mainView'", MzRecyclerView.class);
		target.titleView = Utils.findRequiredViewAsType(source, R.id.f_title, "field 'titleView'", TextView.class);
		target.spaceView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'spaceView'", SpaceView.class);
		// The back button is looked up only to attach its listener; backView keeps it so unbind
		// can remove that listener.
		view = Utils.findRequiredView(source, R.id.back, "method 'onClickBackButton'");
		backView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickBackButton();
			}
		});
	}

	@Override
	public void unbind() {
		CollectedVideosActivity target = this.target;
		// Calling unbind twice throws here, because the first call nulls target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mainView = null;
		target.titleView = null;
		target.spaceView = null;

		backView.setOnClickListener(null);
		backView = null;

		this.target = null;
	}
}
