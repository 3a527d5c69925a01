/*
 * Popup that lists years in a RecyclerView. The caller sets years before k runs, since k hands
 * that list to a SelectYearAdapter created with the dialog and registers a TaggedCallback bound to
 * this dialog as the adapter's default handler. l runs onSelected, when set, before the base l.
 */
package app.svip3;

import app.binding.ListBinding;
import app.svip2.SelectYearAdapter;
import app.ui.base.BaseBindingPopup;
import app.valnoto.history.ActionDispatcher;
import app.action.LambdaDispatcher;
import app.billing2.TaggedCallback;
import app.request.RequestExtensionsKt;

import host.HostActivity;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import app.view.ViewFinder;

public final class SelectYearDialog extends BaseBindingPopup {
  public static final int DEFAULT_POSITION = 0;
  /**
   * Created once in the constructor, so every call to k reuses the same adapter.
   */
  public final SelectYearAdapter listAdapter;
  public ArrayList years;
  public ActionDispatcher yearPicker;
  public LambdaDispatcher onSelected;

  public SelectYearDialog(HostActivity activity) {
    super(activity);
    this.listAdapter = new SelectYearAdapter();
  }

  @Override
  public String getLogTag() {
    return "SelectYearDialog";
  }

  @Override
  public int getImplLayoutId() {return 2131558608;}

  @Override
  public final void k() {
    super.k();
    ListBinding binding = (ListBinding) this.getMViewBinding();
    if (binding == null) {
      return;
    }
    RecyclerView listView = binding.listView;
    // LinearLayoutManager built from a context lays items out vertically.
    listView.setLayoutManager(new LinearLayoutManager(listView.getContext()));
    SelectYearAdapter adapter = this.listAdapter;
    listView.setAdapter(adapter);
    // Item animations are off and the RecyclerView's size is declared independent of its content,
    // so adapter changes neither animate nor resize the list view.
    listView.setItemAnimator(null);
    listView.setHasFixedSize(true);
    // The list is submitted as it stands when k runs; a later change to the years field is not
    // submitted again here.
    adapter.submitList(this.years);
    RequestExtensionsKt.setDefaultHandler(adapter, new TaggedCallback(26, this));
  }

  @Override
  public ListBinding getViewBinding() {
    View view;
    int i;
    view = this.getPopupImplView();
    i = 2131363275;
    RecyclerView listView = (RecyclerView) ViewFinder.findChildViewById(i, view);
    if (listView != null) {
      return new ListBinding((ConstraintLayout) view, listView);
    }
    // The message carries the resource name of the missing list view.
    throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(i));
  }

  @Override
  public final void l() {
    LambdaDispatcher callback = this.onSelected;
    if (callback != null) {
      callback.invoke();
    }
    // onSelected comes first, before the base l.
    super.l();
  }
}
