/*
 * Wires VideoAlbumActivity's views and click handling. The constructor finds each view in the
 * source and fills recyclerView, tbChooseFolder and tbCheckNum on the target. Clicks from the
 * choose-folder, back and complete views go to target.onViewClicked. unbind is meant to be called
 * once, and it clears those fields and detaches the three listeners.
 */
package cn.zenmedor.edr_s.modules.album.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;

public class VideoAlbumActivity_ViewBinding implements Unbinder {
  private VideoAlbumActivity target;

  private View tbChooseFolderView;

  private View ibBackView;

  private View tbCompleteView;

  public VideoAlbumActivity_ViewBinding(VideoAlbumActivity target) {
    // The window's decor view is the search root, so ids are looked up across the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public VideoAlbumActivity_ViewBinding(final VideoAlbumActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // findRequiredView fails with the given description text if the id is absent, so a layout
    // missing this view breaks binding at construction.
    view = Utils.findRequiredView(source, R.id.tb_choose_folder, "field 'tbChooseFolder' and method 'onViewClicked'");
    target.tbChooseFolder = Utils.castView(view, R.id.tb_choose_folder, "field 'tbChooseFolder'", TextView.class);
    tbChooseFolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tbCheckNum = Utils.findRequiredViewAsType(source, R.id.tb_check_num, "field 'tbCheckNum'", TextView.class);
    // Back and complete have no matching fields on the target, so they are looked up only to
    // attach the click listener and are kept here for unbind.
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onViewClicked'");
    ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_complete, "method 'onViewClicked'");
    tbCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    VideoAlbumActivity target = this.target;
    // Calling unbind twice throws, since the first call sets target to null before clearing
    // anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tbChooseFolder = null;
    target.tbCheckNum = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listener.
    tbChooseFolderView.setOnClickListener(null);
    tbChooseFolderView = null;
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    tbCompleteView.setOnClickListener(null);
    tbCompleteView = null;
  }
}
