/*
 * Edits a piece of story text and returns it with two style choices as the activity result.
 * fontStyle holds a size code from "0" to "3" that is applied through loadViewSize, and textStyle
 * holds a typeface code from "0" to "2" (normal, bold, italic). initView loads the text and both
 * codes from the intent extras "content", "textStyle" and "fontStyle", applies them, and
 * highlights the matching buttons. Each button tap then updates its code, applies it to the edit
 * field and re-highlights its group. Submitting sends all three values back under the same extra
 * names. A null fontStyle extra hides the size row and limits input to 20 characters.
 */
package com.lc.card.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.card.BaseActivity;
import com.lc.card.R;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class PublishStoryTextActivity extends BaseActivity {
    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_right_tv)
    TextView titleRightTv;
    @BindView(R.id.publish_content_edt)
    EditText publishContentedt;
    @BindView(R.id.textstyle_biaozhui)
    TextView textstyleBiaozhui;
    @BindView(R.id.textstyle_small)
    TextView textstyleSmall;
    @BindView(R.id.textstyle_middle)
    TextView textstyleMiddle;
    @BindView(R.id.textstyle_big)
    TextView textstyleBig;
    @BindView(R.id.fontstyle_biao)
    TextView fontstyleBiao;
    @BindView(R.id.fontstyle_cu)
    TextView fontstyleCu;
    @BindView(R.id.fontstyle_xie)
    TextView fontstyleXie;

    /**
     * Typeface code: "0" normal, "1" bold, "2" italic. initView replaces the default with the
     * intent extra, so the value can be null when the caller passes none.
     */
    private String textStyle = "0";
    /**
     * Size code: "0", "1", "2" and "3" pass 45, 41, 47 and 50 to loadViewSize. A null value, from
     * a missing extra, hides the size buttons.
     */
    private String fontStyle = "0";
    @BindView(R.id.edit_text_style)
    LinearLayout edit_text_style;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_story_text);
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        publishContentedt.setText(getIntent().getStringExtra("content"));
        textStyle = getIntent().getStringExtra("textStyle");
        fontStyle = getIntent().getStringExtra("fontStyle");
        // The size row is shown only when the caller passed a fontStyle extra, even an empty one.
        if (fontStyle != null){
            edit_text_style.setVisibility(View.VISIBLE);
            // An empty code is treated like "0". Only the matching button is highlighted here, and
            // the other buttons keep their layout appearance. An unknown code such as "7" shows
            // the row with no button highlighted and leaves the text size unchanged.
            if ("0".equals(fontStyle) || fontStyle.isEmpty()){
                ScaleScreenHelperFactory.getInstance().loadViewSize(publishContentedt, 45);
                textstyleBiaozhui.setBackground(getResources().getDrawable(R.drawable.btn_red_yuan5));
                textstyleBiaozhui.setTextColor(getResources().getColor(R.color.white));
            }
            if ("1".equals(fontStyle)){
                ScaleScreenHelperFactory.getInstance().loadViewSize(publishContentedt, 41);
                textstyleSmall.setBackground(getResources().getDrawable(R.drawable.btn_red_yuan5));
                textstyleSmall.setTextColor(getResources().getColor(R.color.white));
            }
            if ("2".equals(fontStyle)){
                ScaleScreenHelperFactory.getInstance().loadViewSize(publishContentedt, 47);
                textstyleMiddle.setBackground(getResources().getDrawable(R.drawable.btn_red_yuan5));
                textstyleMiddle.setTextColor(getResources().getColor(R.color.white));
            }
            if ("3".equals(fontStyle)){
                ScaleScreenHelperFactory.getInstance().loadViewSize(publishContentedt, 50);
                textstyleBig.setBackground(getResources().getDrawable(R.drawable.btn_red_yuan5));
                textstyleBig.setTextColor(getResources().getColor(R.color.white));
            }
        }else {
            edit_text_style.setVisibility(View.GONE);
        }
        // A null textStyle leaves the typeface and the typeface buttons untouched. An empty code
        // selects normal, the same as "0".
        if (textStyle != null){
            if ("0".equals(textStyle) || textStyle.isEmpty()){
                publishContentedt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                fontstyleBiao.setBackground(getResources().getDrawable(R.drawable.btn_red_yuan5));
                fontstyleBiao.setTextColor(getResources().getColor(R.color.white));
            }
            if ("1".equals(textStyle)){
                publishContentedt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                fontstyleCu.setBackground(getResources().getDrawable(R.drawable.btn_red_yuan5));
                fontstyleCu.setTextColor(getResources().getColor(R.color.white));
            }
            if ("2".equals(textStyle)){
                publishContentedt.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
                fontstyleXie.setBackground(getResources().getDrawable(R.drawable.btn_red_yuan5));
                fontstyleXie.setTextColor(getResources().getColor(R.color.white));
            }
        }

        titleRightTv.setText(R.string.submit);
        titleTv.setText("文字");
        // The 20-character limit applies only when no fontStyle extra was passed, which is also
        // when the size row is hidden. With a fontStyle extra, this method sets no length filter.
        if (fontStyle == null) {
            publishContentedt.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(20) });
        }
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void initData() {

    }

    @OnClick({ R.id.back_ll, R.id.title_right_tv,
            R.id.textstyle_biaozhui, R.id.textstyle_small, R.id.textstyle_middle, R.id.textstyle_big,
            R.id.fontstyle_biao, R.id.fontstyle_cu, R.id.fontstyle_xie })
    public void onViewClicked(View view) {
        // Taps that fastClick reports as repeated are dropped, so one double tap on submit does
        // not send two results.
        if (fastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.title_right_tv:
                // The codes are returned exactly as they stand and may be null. For example, a
                // screen opened without a fontStyle extra hides the size buttons, so fontStyle can
                // never be set and comes back null.
                setResult(RESULT_OK, new Intent().putExtra("content", publishContentedt.getText().toString()).putExtra("textStyle", textStyle).putExtra("fontStyle", fontStyle));
                finish();
                break;
            case R.id.textstyle_biaozhui:
                // Each size case follows the same pattern: set its code, apply its size (45 here),
                // highlight its own button in red, and reset the other three to a grey outline, so
                // exactly one size button appears selected afterward.
                fontStyle = "0";
                ScaleScreenHelperFactory.getInstance().loadViewSize(publishContentedt, 45);
                textstyleBiaozhui.setBackground(getResources().getDrawable(R.drawable.btn_red_yuan5));
                textstyleBiaozhui.setTextColor(getResources().getColor(R.color.white));
                textstyleSmall.setBackground(getResources().getDrawable(R.drawable.btn_grey_line_3));
                textstyleSmall.setTextColor(getResources().getColor(R.color.colorGrayText));
                textstyleMiddle.setBackground(getResources().getDrawable(R.drawable.btn_grey_line_3));
                textstyleMiddle.setTextColor(getResources().getColor(R.color.colorGrayText));
                textstyleBig.setBackground(getResources().getDrawable(R.drawable.btn_grey_line_3));
                textstyleBig.setTextColor(getResources().getColor(R.color.colorGrayText));

                break;
            case R.id.textstyle_small:
                // Size code "1" applies 41, the smallest of the four values, even though the
                // standard "0" option uses 45.
                fontStyle = "1";
                ScaleScreenHelperFactory.getInstance().loadViewSize(publishContentedt, 41);
                textstyleBiaozhui.setBackground(getResources().getDrawable(R.drawable.btn_grey_line_3));
                textstyleBiaozhui.setTextColor(getResources().getColor(R.color.colorGrayText));
                textstyleSmall.setBackground(getResources().getDrawable(R.drawable.btn_red_yuan5));
                textstyleSmall.setTextColor(getResources().getColor(R.color.white));
                textstyleMiddle.setBackground(getResources().getDrawable(R.drawable.btn_grey_line_3));
                textstyleMiddle.setTextColor(getResources().getColor(R.color.colorGrayText));
                textstyleBig.setBackground(getResources().getDrawable(R.drawable.btn_grey_line_3));
                textstyleBig.setTextColor(getResources().getColor(R.color.colorGrayText));

                break;
            case R.id.textstyle_middle:
                // Size code "2" applies 47, which falls between the standard value of 45 and the
                // large value of 50.
                fontStyle = "2";
                ScaleScreenHelperFactory.getInstance().loadViewSize(publishContentedt, 47);
                textstyleBiaozhui.setBackground(getResources().getDrawable(R.drawable.btn_grey_line_3));
                textstyleBiaozhui.setTextColor(getResources().getColor(R.color.colorGrayText));
                textstyleSmall.setBackground(getResources().getDrawable(R.drawable.btn_grey_line_3));
                textstyleSmall.setTextColor(getResources().getColor(R.color.colorGrayText));
                textstyleMiddle.setBackground(getResources().getDrawable(R.drawable.btn_red_yuan5));
                textstyleMiddle.setTextColor(getResources().getColor(R.color.white));
                textstyleBig.setBackground(getResources().getDrawable(R.drawable.btn_grey_line_3));
                textstyleBig.setTextColor(getResources().getColor(R.color.colorGrayText));

                break;
            case R.id.textstyle_big:
                fontStyle = "3";
                ScaleScreenHelperFactory.getInstance().loadViewSize(publishContentedt, 50);
                textstyleBiaozhui.setBackground(getResources().getDrawable(R.drawable.btn_grey_line_3));
                textstyleBiaozhui.setTextColor(getResources().getColor(R.color.colorGrayText));
                textstyleSmall.setBackground(getResources().getDrawable(R.drawable.btn_grey_line_3));
                textstyleSmall.setTextColor(getResources().getColor(R.color.colorGrayText));
                textstyleMiddle.setBackground(getResources().getDrawable(R.drawable.btn_grey_line_3));
                textstyleMiddle.setTextColor(getResources().getColor(R.color.colorGrayText));
                textstyleBig.setBackground(getResources().getDrawable(R.drawable.btn_red_yuan5));
                textstyleBig.setTextColor(getResources().getColor(R.color.white));

                break;
            // Each typeface case sets its code, applies the matching Typeface style, and
            // highlights only its own button among the three. This works even when textStyle
            // started as null and initView highlighted nothing.
            case R.id.fontstyle_biao:
                textStyle = "0";
                publishContentedt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                fontstyleBiao.setBackground(getResources().getDrawable(R.drawable.btn_red_yuan5));
                fontstyleBiao.setTextColor(getResources().getColor(R.color.white));
                fontstyleCu.setBackground(getResources().getDrawable(R.drawable.btn_grey_line_3));
                fontstyleCu.setTextColor(getResources().getColor(R.color.colorGrayText));
                fontstyleXie.setBackground(getResources().getDrawable(R.drawable.btn_grey_line_3));
                fontstyleXie.setTextColor(getResources().getColor(R.color.colorGrayText));
                break;
            case R.id.fontstyle_cu:
                // Bold uses the default typeface family, so any font family set on the field in
                // the layout is replaced.
                textStyle = "1";
                publishContentedt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                fontstyleBiao.setBackground(getResources().getDrawable(R.drawable.btn_grey_line_3));
                fontstyleBiao.setTextColor(getResources().getColor(R.color.colorGrayText));
                fontstyleCu.setBackground(getResources().getDrawable(R.drawable.btn_red_yuan5));
                fontstyleCu.setTextColor(getResources().getColor(R.color.white));
                fontstyleXie.setBackground(getResources().getDrawable(R.drawable.btn_grey_line_3));
                fontstyleXie.setTextColor(getResources().getColor(R.color.colorGrayText));
                break;
            case R.id.fontstyle_xie:
                textStyle = "2";
                // Italic is set the same way, so bold and italic are never combined; picking one
                // replaces the other.
                publishContentedt.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
                fontstyleBiao.setBackground(getResources().getDrawable(R.drawable.btn_grey_line_3));
                fontstyleBiao.setTextColor(getResources().getColor(R.color.colorGrayText));
                fontstyleCu.setBackground(getResources().getDrawable(R.drawable.btn_grey_line_3));
                fontstyleCu.setTextColor(getResources().getColor(R.color.colorGrayText));
                fontstyleXie.setBackground(getResources().getDrawable(R.drawable.btn_red_yuan5));
                fontstyleXie.setTextColor(getResources().getColor(R.color.white));
                break;
            default:
                break;
        }

    }
}
