/*
 * Wires MultipleAlbumsActivity's views and click handling for one binding lifetime. The
 * constructor finds each view by id inside the source view and stores it in the target's fields.
 * The back, complete and choose-album views also send their clicks to target.onViewClicked. unbind
 * is meant to be called once afterwards, and it clears those fields and listeners.
 */
package cn.zenmedor.edr_s.modules.album.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;

public class MultipleAlbumsActivity_ViewBinding implements Unbinder {
  private MultipleAlbumsActivity target;

  private View ibBackView;

  private View tbCompleteView;

  private View tbChooseAlbumView;

  public MultipleAlbumsActivity_ViewBinding(MultipleAlbumsActivity target) {
    // Binding an activity uses its window's decor view as the root, so every id is searched across
    // the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public MultipleAlbumsActivity_ViewBinding(final MultipleAlbumsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description text if the id is absent, so a layout
    // missing any of these ids breaks binding at construction rather than later.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageView.class);
    // The raw view is kept so unbind can detach its listener, because the target's field is
    // cleared separately.
    ibBackView = view;
    // The debouncing listener drops extra clicks that arrive in quick succession, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tb_complete, "field 'tbComplete' and method 'onViewClicked'");
    target.tbComplete = Utils.castView(view, R.id.tb_complete, "field 'tbComplete'", TextView.class);
    tbCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tb_choose_album, "field 'tbChooseAlbum' and method 'onViewClicked'");
    target.tbChooseAlbum = Utils.castView(view, R.id.tb_choose_album, "field 'tbChooseAlbum'", TextView.class);
    tbChooseAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tbCheckNum = Utils.findRequiredViewAsType(source, R.id.tb_check_num, "field 'tbCheckNum'", TextView.class);
  }

  @Override
  public void unbind() {
    MultipleAlbumsActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.tvTitle = null;
    target.tbComplete = null;
    target.recyclerView = null;
    target.tbChooseAlbum = null;
    target.tbCheckNum = null;

    ibBackView.setOnClickListener(null);
    ibBackView = null;
    tbCompleteView.setOnClickListener(null);
    tbCompleteView = null;
    tbChooseAlbumView.setOnClickListener(null);
    tbChooseAlbumView = null;
  }
}
