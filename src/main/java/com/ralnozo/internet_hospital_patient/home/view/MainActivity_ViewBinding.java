package com.ralnozo.internet_hospital_patient.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnozo.internet_hospital_patient.R;

/**
 * Binds the four tabs of MainActivity and sends their clicks to onViewClicked.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View viewTvTabHome;

  private View viewTvTabMessage;

  private View viewTvTabKnowledge;

  private View viewTvTabMine;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_tab_home, "field 'tvTabHome' and method 'onViewClicked'");
    target.tvTabHome = Utils.castView(view, R.id.tv_tab_home, "field 'tvTabHome'", TextView.class);
    viewTvTabHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_message, "field 'tvTabMessage' and method 'onViewClicked'");
    target.tvTabMessage = Utils.castView(view, R.id.tv_tab_message, "field 'tvTabMessage'", TextView.class);
    viewTvTabMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_knowledge, "field 'tvTabKnowledge' and method 'onViewClicked'");
    target.tvTabKnowledge = Utils.castView(view, R.id.tv_tab_knowledge, "field 'tvTabKnowledge'", TextView.class);
    viewTvTabKnowledge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_mine, "field 'tvTabMine' and method 'onViewClicked'");
    target.tvTabMine = Utils.castView(view, R.id.tv_tab_mine, "field 'tvTabMine'", TextView.class);
    viewTvTabMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTabHome = null;
    target.tvTabMessage = null;
    target.tvTabKnowledge = null;
    target.tvTabMine = null;

    viewTvTabHome.setOnClickListener(null);
    viewTvTabHome = null;
    viewTvTabMessage.setOnClickListener(null);
    viewTvTabMessage = null;
    viewTvTabKnowledge.setOnClickListener(null);
    viewTvTabKnowledge = null;
    viewTvTabMine.setOnClickListener(null);
    viewTvTabMine = null;
  }
}
