/*
 * Spreads characters apart by inserting a full-width space (U+3000) between neighbours and scaling
 * each inserted space with a ScaleXSpan derived from the spacing value. Spacing comes from the
 * first attribute of the WordSpaceTextView styleable at inflation, or from setSpacing. Both
 * setText(String) and setSpacing rerun the spacing pass on the current text. That pass first
 * strips spaces a previous pass added, so repeated calls do not pile them up.
 */
package cn.solsarix.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ScaleXSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import cn.solsarix.R;

public  class WordSpaceTextView extends androidx.appcompat.widget.AppCompatTextView {


    public class Spacing{
        //默认
        public final static float NORMAL=0;
    }

    //间距
    private float spacing=Spacing.NORMAL;

    public WordSpaceTextView(Context context) {
        this(context,null);
    }

    public WordSpaceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    public WordSpaceTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void initView(Context context, AttributeSet attrs){
        if(attrs!=null){
           TypedArray typedArray= context.obtainStyledAttributes(attrs, R.styleable.WordSpaceTextView);

            //间距属性在 WordSpaceTextView 属性组中的索引为 0
            spacing=typedArray.getDimensionPixelSize(0,0);

            // A zero or negative dimension leaves the text untouched at inflation.
            if(spacing>0){
                applySpacing();
            }

            typedArray.recycle();
        }
    }

    public void setText(String text) {
        super.setText(text);

        applySpacing();
    }

    public float getSpacing() {
        return spacing;
    }

    public void setSpacing(float spacing) {
        this.spacing = spacing;

        applySpacing();
    }


    private void applySpacing(){
        if(getText()==null){
            return ;
        }

       // toString drops any spans already on the text; only the inserted spaces end up styled.
       // Full-width spaces carrying a ScaleXSpan were inserted by an earlier call and are dropped first.
       CharSequence current=getText();
       StringBuilder plainBuilder=new StringBuilder();
       for(int i=0;i<current.length();i++){
           if(current.charAt(i)=='\u3000' && current instanceof Spanned
                   && ((Spanned)current).getSpans(i,i+1,ScaleXSpan.class).length>0){
               continue;
           }
           plainBuilder.append(current.charAt(i));
       }
       CharSequence text= plainBuilder.toString();
       final float textSize=getTextSize();
        StringBuilder textBuilder=new StringBuilder();
        for(int i=0;i<text.length();i++){
            textBuilder.append(text.charAt(i));
            if(i+1<text.length()){
                if(!(isEnglish(""+text.charAt(i)) &&isEnglish(""+text.charAt(i+1)))){ //如果两个均是英文字符不在它们间加全角空格
                    textBuilder.append("\u3000");
                }
            }
        }

        SpannableString spannableString=new SpannableString(textBuilder.toString());

        //按间距缩放插入的全角空格
        if(textBuilder.toString().length()>1){
            //第一个和最后一个字符串后无需处理
            for(int i=1;i<textBuilder.toString().length()-1;i++){
                if(TextUtils.equals(textBuilder.toString().substring(i,i+1),"\u3000")){
                    // Scale is spacing over text size: a spacing of 20 px with a 40 px text size
                    // gives 0.5, drawing the space at half its normal width.
                    spannableString.setSpan(new ScaleXSpan(spacing / textSize), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        super.setText(spannableString, TextView.BufferType.SPANNABLE);
    }

    /**
     * 判断是否为英文字符串
     */
    public static boolean isEnglish(String charaString){
        // matches requires the whole string to be letters, so an empty string returns true and any
        // string with a non-letter returns false.
        return charaString.matches("^[a-zA-Z]*");
    }
}
