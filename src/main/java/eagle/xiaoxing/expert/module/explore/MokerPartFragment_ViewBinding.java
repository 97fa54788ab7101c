/*
 * Connects MokerPartFragment to its inflated layout. The constructor looks up the title text and
 * the list in source and stores them in the fragment's fields. It also sends back-button clicks to
 * onClickBackButton through a debouncing listener. The back view is kept so unbind can detach that
 * listener.
 */
package eagle.xiaoxing.expert.module.explore;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eagle.xiaoxing.expert.R;

public class MokerPartFragment_ViewBinding implements Unbinder {
	private MokerPartFragment target;

	private View backView;

	public MokerPartFragment_ViewBinding(final MokerPartFragment target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType fails, naming the quoted field, if the id is absent from source
		// or the view has another type.
		target.titleView = Utils.findRequiredViewAsType(source, R.id.f_title, "field 'titleView'", TextView.class);
		target.mainView = Utils.findRequiredViewAsType(source, R.id.main_list, "field 'mainView'", RecyclerView.class);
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
		MokerPartFragment target = this.target;
		// target is nulled at the end of unbind, so a second call throws here instead of clearing
		// the views twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.titleView = null;
		target.mainView = null;

		backView.setOnClickListener(null);
		backView = null;

		this.target = null;
	}
}
