/*
 * Extends the image picker's preview screen so the user can delete the shown image after
 * confirming, unless the intent asks for read-only mode. A confirmed deletion removes entry d from
 * c and appends d to deletedItems. Leaving by back or by btn_back returns c and the recorded
 * indices with result code 1005. Page changes update d and the text of e, and a single tap toggles
 * g.
 */
package com.ralnozo.internet_hospital_patient.global;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImagePreviewBaseActivity;
import com.lzy.imagepicker.util.NavigationBarChangeListener;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.util.GlideImageLoader;
import com.ralnozo.internet_hospital_patient.common.widget.dialog.DialogConfirm;
import com.evnonor.framework.base.BaseDialogFragment;

import java.util.ArrayList;

/**
 * 在原lib的基类基础上功能扩展。
 */
public class ImagePreviewActivity extends ImagePreviewBaseActivity implements View.OnClickListener {

  //Extra参数（键值）***********************************************************************************
  public static final String EXTRA_READ_ONLY           = "extra_read_only";
  // 输出参数
  public static final String EXTRA_IMAGE_DELETE_ITEMS  = "extra_image_delete_items";

  /**
   * Each index is recorded against c as already shortened by earlier deletions. Deleting position
   * 0 twice from three images gives [0, 0].
   */
  private final ArrayList<Integer> deletedItems = new ArrayList<>();

  private ImageView mBtnDel;
  private boolean isReadOnly;

  /**
   * 显示删除弹窗
   *
   **/
  private void showDeleteDialog() {
    DialogConfirm dialog = new DialogConfirm.Builder()
        .content("确认删除这张图片？")
        .negativeMenuText("取消")
        .positiveMenuText("确认")
        .callback(new BaseDialogFragment.BaseDialogCallback() {
          @Override
          public void buttonRight(View view) {
            super.buttonRight(view);
            c.remove(d);
            deletedItems.add(d); // 记录图片已删除的索引
            // d is not changed after removal, so with three images and d = 0 the text shows 1 and
            // 2. Once c is empty, the screen closes through onBackPressed, which still returns the
            // result.
            if (c.size() > 0) {
              i.setData(c);
              i.notifyDataSetChanged();
              e.setText(getString(R.string.ip_preview_image_count, d + 1, c.size()));
            } else
              onBackPressed();
          }
        }).build();
    dialog.show(getSupportFragmentManager(), DialogConfirm.class.getSimpleName());
  }

  @Override
  public void onBackPressed() {
    // 返回剩余图片和已删除的索引
    Intent intent = new Intent();
    intent.putExtra("extra_image_items", c);
    intent.putIntegerArrayListExtra(EXTRA_IMAGE_DELETE_ITEMS, deletedItems);
    // The result is set before finish so the caller receives it; the caller must check for code
    // 1005.
    setResult(1005, intent);
    finish();
    super.onBackPressed();
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    if(id == R.id.btn_del) { // 点击删除图片
      showDeleteDialog();
    }else if(id == R.id.btn_back) { //点击左上角按钮，相当于取消
      // Cancelling also reports any deletions already made, because it takes the same path as
      // back.
      onBackPressed();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    ImagePicker imagePicker = ImagePicker.getInstance();
    // A loader already set on the shared ImagePicker is kept; Glide is only a fallback.
    if(imagePicker.getImageLoader() == null)
      imagePicker.setImageLoader(new GlideImageLoader()); // 基于Glide的图片加载器

    mBtnDel = (ImageView) findViewById(R.id.btn_del);
    mBtnDel.setOnClickListener(this);
    // The button is shown here and hidden below only if EXTRA_READ_ONLY is true. The extra
    // defaults to false, so deletion is allowed unless the caller disables it.
    mBtnDel.setVisibility(View.VISIBLE);

    g.findViewById(R.id.btn_back).setOnClickListener(this);

    isReadOnly = getIntent().getBooleanExtra(EXTRA_READ_ONLY, false);
    if(isReadOnly)
      mBtnDel.setVisibility(View.GONE);

    e.setText(getString(R.string.ip_preview_image_count, d + 1, c.size()));
    h.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        // Keeps d equal to the visible page, which the delete callback uses as the entry to
        // remove.
        d = position;
        e.setText(getString(R.string.ip_preview_image_count, d + 1, c.size()));
      }
    });

    NavigationBarChangeListener.with(this, 2)
        .setListener(new NavigationBarChangeListener.OnSoftInputStateChangeListener() {
          @Override
          public void onNavigationBarHide(int navigationBarHeight) {
            // g's right padding is zero while the navigation bar is hidden and equals its height
            // while shown.
            g.setPadding(0, 0, 0, 0);
          }

          @Override
          public void onNavigationBarShow(int orientation, int navigationBarHeight) {
            g.setPadding(0, 0, navigationBarHeight, 0);
          }
        });
  }

  /** 单击时，隐藏或显示顶部栏 */
  @Override
  public void onImageSingleTap() {
    if (g.getVisibility() == View.VISIBLE) {
      g.setAnimation(AnimationUtils.loadAnimation(this, R.anim.top_out));
      g.setVisibility(View.GONE);
      // Status bar tint 0 goes with hiding g; the dark primary color goes with showing it.
      a.setStatusBarTintResource(0);
    } else {
      g.setAnimation(AnimationUtils.loadAnimation(this, R.anim.top_in));
      g.setVisibility(View.VISIBLE);
      a.setStatusBarTintResource(R.color.ip_color_primary_dark);
    }
  }
}
