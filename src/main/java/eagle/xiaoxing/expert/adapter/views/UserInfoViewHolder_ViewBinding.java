/*
 * Binding helper for UserInfoViewHolder. Its constructor finds the nickname, avatar and icon views
 * in source by id, checks their classes, and assigns them to the holder. unbind releases the
 * holder reference and nulls all three fields.
 */
package eagle.xiaoxing.expert.adapter.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import eagle.xiaoxing.expert.R;

public class UserInfoViewHolder_ViewBinding implements Unbinder {
  private UserInfoViewHolder holder;

  public UserInfoViewHolder_ViewBinding(UserInfoViewHolder holder, View source) {
    this.holder = holder;

    // A required view that is absent or of the wrong class stops construction, and the error names
    // the quoted field.
    holder.nameView = Utils.findRequiredViewAsType(source, R.id.item_nickname, "field 'nameView'",
        TextView.class);
    holder.avatarView = Utils.findRequiredViewAsType(source, R.id.item_userpic, "field 'avatarView'",
        SimpleDraweeView.class);
    holder.mokerIcon = Utils.findRequiredViewAsType(source, R.id.item_moker_iv, "field 'mokerIcon'",
        SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    UserInfoViewHolder holder = this.holder;
    // A null reference means the bindings were already released, so a repeated unbind throws.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.nameView = null;
    holder.avatarView = null;
    holder.mokerIcon = null;
  }
}
