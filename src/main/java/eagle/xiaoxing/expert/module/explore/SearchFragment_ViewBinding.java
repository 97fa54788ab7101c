/*
 * Binds SearchFragment to its layout. The constructor resolves the two result lists, the input
 * field and the empty view into the fragment's fields. It also hooks the back and clear buttons to
 * onClickBack and onClickClear through debouncing listeners. Both button views are kept so that
 * unbind can detach their listeners. unbind then nulls every bound field and the target.
 */
package eagle.xiaoxing.expert.module.explore;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.widget.SpaceView;

public class SearchFragment_ViewBinding implements Unbinder {
	private SearchFragment target;

	private View backView;
	private View clearView;

	public SearchFragment_ViewBinding(final SearchFragment target, View source) {
		this.target = target;

		View view;
		target.mokersView = Utils.findRequiredViewAsType(source, R.id.search_moker_list, "field 'mokersView'", RecyclerView.class);
		target.videosView = Utils.findRequiredViewAsType(source, R.id.search_video_list, "field 'videosView'", RecyclerView.class);
		target.inputView = Utils.findRequiredViewAsType(source, R.id.search_input, "field 'inputView'", EditText.class);
		target.spaceView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'spaceView'", SpaceView.class);
		// The local variable view is reused for each button, so it is copied into backView before
		// being reassigned to the clear button.
		view = Utils.findRequiredView(source, R.id.search_back, "method 'onClickBack'");
		backView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickBack();
			}
		});
		view = Utils.findRequiredView(source, R.id.clear, "method 'onClickClear'");
		clearView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickClear();
			}
		});
	}

	@Override
	public void unbind() {
		SearchFragment target = this.target;
		// A repeat unbind throws here because the first call set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mokersView = null;
		target.videosView = null;
		target.inputView = null;
		target.spaceView = null;

		backView.setOnClickListener(null);
		backView = null;
		clearView.setOnClickListener(null);
		clearView = null;

		this.target = null;
	}
}
