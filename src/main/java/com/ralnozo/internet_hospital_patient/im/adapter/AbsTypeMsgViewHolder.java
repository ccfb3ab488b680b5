/*
 * Base for the renderers of system-message list rows: a subclass inflates its row in onCreateView,
 * fills it in convertView and may override the click handlers, which do nothing here. Helpers read
 * JSON strings with fallbacks, load string resources through the held context and pad short labels
 * to a common width, while InfoBuilder joins coloured label-value lines.
 */
package com.ralnozo.internet_hospital_patient.im.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ScaleXSpan;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.Mapping;
import com.ralnozo.internet_hospital_patient.common.repo.homebean.ResSystemMsgListBean;
import com.evnonor.framework.base.BaseApplication;

public abstract class AbsTypeMsgViewHolder implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
  protected Context context;

  public AbsTypeMsgViewHolder(Context context) {
    this.context = context;
  }

  public abstract void convertView(BaseViewHolder helper, ResSystemMsgListBean.DataBean item);

  public abstract View onCreateView(ViewGroup viewGroup, int index);

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
  }

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
  }

  /**
   * True for every pay-type code except MEDICINE_CONSULT.
   */
  protected boolean isNotMedicineConsult(int param) {
    return !(param == Mapping.PayType.MEDICINE_CONSULT.getCode());
  }


  /**
   * A missing key or an empty value gives "", so setText never receives null.
   */
  protected String getStringOrEmpty(JSONObject jsonObject, String key) {
    final String string = jsonObject.getString(key);
    return TextUtils.isEmpty(string) ? "" : string;
  }

  /**
   * Same as getStringOrEmpty but yields the placeholder "无" for a missing or empty value.
   */
  protected String getStringOrNone(JSONObject jsonObject, String key) {
    final String string = jsonObject.getString(key);
    return TextUtils.isEmpty(string) ? "无" : string;
  }

  protected CharSequence getStringRes(int id) {
    return context.getResources().getString(id);
  }


  /**
   * 一般空格符填充字符，对齐
   */
  public SpannableStringBuilder justifyString(CharSequence value, int maxSize) {
    SpannableStringBuilder builder = new SpannableStringBuilder();
    if (TextUtils.isEmpty(value)) return builder;
    // A one-character value is returned unchanged because it has no gaps and spaceCount would be
    // 0; values at or over maxSize are not shrunk.
    if (value.length() >= maxSize || value.length() == 1) return builder.append(value);
    final int length = value.length();
    // Each gap gets a full-width space stretched by ScaleXSpan so the label spans maxSize
    // character widths; spaceCount is a float so the division keeps fractions. Example: a
    // three-character label with maxSize 4 gives scale (4-3)/2 = 0.5, two half-width gaps, total
    // width 3+1 = 4.
    final float spaceCount = length - 1;
    final float scaleSize = (maxSize - length) / spaceCount;
    for (int i = 0; i < length; i++) {
      builder.append(value.charAt(i));
      if (i != (length - 1)) {
        final SpannableString spannableString = new SpannableString("　");
        spannableString.setSpan(new ScaleXSpan(scaleSize), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(spannableString);
      }
    }
    return builder;
  }

  public static final class InfoBuilder {
    private final SpannableStringBuilder stringBuilder;

    public InfoBuilder() {
      stringBuilder = new SpannableStringBuilder();
    }

    public InfoBuilder add(CharSequence label, String value) {
      // 换行
      if (stringBuilder.length() > 0) stringBuilder.append("\n");
      final ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(BaseApplication.getContext(), R.color.color_545454));
      // append returns the same builder, so the span starts label.length()+1 characters from the
      // end and colours the label and its full-width colon but not the value appended next.
      stringBuilder.append(label).append("：").setSpan(colorSpan, stringBuilder.length() - label.length() - 1, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      stringBuilder.append(value);
      return this;
    }

    public InfoBuilder addS(CharSequence label, CharSequence value) {
      stringBuilder.append(label).append(value);
      return this;
    }

    /**
     * Returns the live builder, so later add calls still change text already built.
     */
    public CharSequence build() {
      return stringBuilder;
    }
  }
}
