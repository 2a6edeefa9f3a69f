/*
 * Lets the user pick a province and a city from two wheels in a bottom popup, with the lists
 * loaded from the city_list.json asset. init runs from the constructor: it builds the popup,
 * wheels and buttons, reads the asset into arrProvinces and mCitesDataMap, and places the wheels
 * on strProvince and strCity. Turning the province wheel refills arrCity from the map and resets
 * the city wheel to its first entry, while turning the city wheel updates strCity. Save passes the
 * current pair to OnDatePickListener. show dims the host activity window, and each dismissal path
 * sets its alpha back to 1.0.
 */
package com.bralatec.module_my.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.bralatec.lib_base.bean.address.ProvinceEntity;
import com.bralatec.lib_common.dialog.wheel.OnWheelScrollListener;
import com.bralatec.lib_common.dialog.wheel.WheelView;
import com.bralatec.lib_common.dialog.wheel.adapter.AbstractWheelTextAdapter;
import com.bralatec.module_login.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class CitySelectedPickerPopupWindow implements View.OnClickListener {

    private LinearLayout ly_dialog_picker;
    private LinearLayout ly_dialog_child;
    private TextView tv_dialog_title;
    private TextView btn_dialog_sure;
    private TextView btn_dialog_cancel;
    /**
     * show() uses this without a null check, so show() must not be called after dismiss() has
     * cleared it.
     */
    private PopupWindow popupWindow;

    /**
     * The host window's alpha while the popup is up (0.6), and its restored value (1.0).
     */
    private static final float ALPHA_HALF_TRANSFORM = 0.6f;
    private static final float ALPHA_TRANSFORM = 1.0f;

    private OnDatePickListener onDatePickListener;

    /**
     * Only the city wheel is kept as a field; the province wheel is local to init and is reached
     * only through its listeners.
     */
    private WheelView wvMonth;

    /**
     * Despite the Year/Month names these hold provinces and cities. mMonthAdapter is replaced with
     * a new instance on every province change.
     */
    private CalendarTextAdapter mYearAdapter;//省的数据
    private CalendarTextAdapter mMonthAdapter;//各个城市的数据

    private static final int YEAR = 0; //省
    private static final int MONTH = 1; //城市

    private static final int type = YEAR;

    /**
     * Sizes are in sp and apply through setTextViewSize: the item matching the current text gets
     * the larger size and darker color, and every other item gets the smaller ones.
     */
    private final int maxTextSize = 20;
    private final int minTextSize = 16;

    private final int maxTextColor = Color.parseColor("#FF333333");
    private final int minTextColor = Color.parseColor("#FFAAAAAA");

    /**
     * Set by initData, setDate or setDefaultDate, so init fills in the defaults only when none of
     * them has run.
     */
    private boolean isSetData = false;

    // 省市数据
    private final Map<String, ArrayList<String>> mCitesDataMap = new HashMap<>();
    private final ArrayList<String> arrProvinces = new ArrayList<>();//省的数据
    private final ArrayList<String> arrCity = new ArrayList<>();//城市的数据

    /**
     * Defaults used when no other pair has been stored before the wheels are positioned.
     */
    private String strProvince = "广东省";//选中的省
    private String strCity = "广州市";//选中的城市

    private String strTitle = "";

    private Context mContext = null;

    private View view = null;

    /**
     * init runs right away, so the context must be an Activity (setBackgroundAlpha casts it) and
     * the asset is read here.
     */
    public CitySelectedPickerPopupWindow(Context context, String title) {
        mContext = context;
        strTitle = title;
        init();
    }

    /**
     * Safe to call twice, since the null check makes the second call do nothing.
     */
    public void dismiss() {
        if (popupWindow != null) {
            setBackgroundAlpha(ALPHA_TRANSFORM);
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * Dims the host window to 0.6, then anchors the popup to the bottom of the anchor view's
     * window.
     */
    public void show(View view) {
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.pop_anim);
        setBackgroundAlpha(ALPHA_HALF_TRANSFORM);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 设置背景透明度
     *
     * @param bgAlpha 要设置的透明度
     */
    private void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, so everything behind the popup dims.
        Window window = ((Activity) mContext).getWindow();
        WindowManager.LayoutParams lParams = window.getAttributes();
        lParams.alpha = bgAlpha;
        window.setAttributes(lParams);
    }

    private void init() {
        view = View.inflate(mContext, R.layout.my_dialog_date_picker, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ColorDrawable dw = new ColorDrawable(0x00);
        popupWindow.setBackgroundDrawable(dw);
        // One shared LayoutParams with weight 1 makes both wheels split the row width equally.
        LinearLayout.LayoutParams wheelViewParam1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        wheelViewParam1.setMargins(0, 0, 0, 0);
        popupWindow.setOutsideTouchable(true);
        // Turns off the focus that the constructor argument set to true.
        popupWindow.setFocusable(false);

        // Restores full window alpha however the popup is closed.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(ALPHA_TRANSFORM);
            }
        });
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        wheelViewParam1.gravity = Gravity.CENTER_VERTICAL;

        WheelView wvYear = new WheelView(mContext);
        wvYear.setLayoutParams(wheelViewParam1);


        ly_dialog_picker = view.findViewById(R.id.ly_dialog_picker);
        ly_dialog_child = view.findViewById(R.id.ly_dialog_child);
        tv_dialog_title = view.findViewById(R.id.tv_dialog_title);
        btn_dialog_sure = view.findViewById(R.id.btn_dialog_sure);
        btn_dialog_cancel = view.findViewById(R.id.btn_dialog_cancel);

        // Added before the city wheel, so provinces appear on the left.
        ly_dialog_picker.addView(wvYear);

        wvMonth = new WheelView(mContext);
        wvMonth.setLayoutParams(wheelViewParam1);
        ly_dialog_picker.addView(wvMonth);

        // A two-line label is sized in two parts. For "Cancel\nX", indexOf("\n") is 6, so
        // characters 0–5 are drawn at 0.9× and 7 to the end at 0.7×.
        String cancel = StringUtils.getString(R.string.cancel);

        if (cancel != null) {
            SpannableString spannableStringCanel = new SpannableString(cancel);

            if (cancel.contains("\n")) {
                RelativeSizeSpan mainSpan = new RelativeSizeSpan(0.9f);
                RelativeSizeSpan subSpan = new RelativeSizeSpan(0.7f);

                spannableStringCanel.setSpan(mainSpan, 0, cancel.indexOf("\n"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringCanel.setSpan(subSpan, cancel.indexOf("\n") + 1, cancel.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }


            btn_dialog_cancel.setText(spannableStringCanel);
        }

        // Same two-part sizing as the cancel label.
        String save = StringUtils.getString(R.string.save);

        if (save != null) {

            SpannableString spannableStringSave = new SpannableString(save);

            if (save.contains("\n")) {
                RelativeSizeSpan mainSpan = new RelativeSizeSpan(0.9f);
                RelativeSizeSpan subSpan = new RelativeSizeSpan(0.7f);

                spannableStringSave.setSpan(mainSpan, 0, save.indexOf("\n"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringSave.setSpan(subSpan, save.indexOf("\n") + 1, save.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }


            btn_dialog_sure.setText(spannableStringSave);
        }


        // Taps on the picker row reach the final else in onClick and dismiss the popup, while taps
        // on ly_dialog_child return early.
        ly_dialog_picker.setOnClickListener(this);
        ly_dialog_child.setOnClickListener(this);
        btn_dialog_sure.setOnClickListener(this);
        if (btn_dialog_cancel != null) {
            btn_dialog_cancel.setOnClickListener(this);
        }


        // On a first construction this only marks the default pair as set.
        if (!isSetData)
            initData();

        // Must run before the indexOf calls below, which return -1 when strProvince is not one of
        // the loaded names.
        initYears();

        mYearAdapter = new CalendarTextAdapter(mContext, arrProvinces, arrProvinces.indexOf(strProvince), maxTextSize, minTextSize, maxTextColor, minTextColor, type);
        wvYear.setVisibleItems(5);
        wvYear.setViewAdapter(mYearAdapter);
        wvYear.setCurrentItem(arrProvinces.indexOf(strProvince));


        //get cities as string array
        initMonths(mCitesDataMap.get(strProvince));


        // initMonths has just moved strCity to the first city if it was missing, so indexOf finds
        // it whenever arrCity is non-empty.
        mMonthAdapter = new CalendarTextAdapter(mContext, arrCity, arrCity.indexOf(strCity), maxTextSize, minTextSize, maxTextColor, minTextColor, MONTH);
        wvMonth.setVisibleItems(5);
        // Only the city wheel wraps around.
        wvMonth.setCyclic(true);
        wvMonth.setViewAdapter(mMonthAdapter);
        wvMonth.setCurrentItem(arrCity.indexOf(strCity));

        // A new adapter is built because the highlighted index is a constructor argument. The city
        // wheel restarts at index 0 of the refilled list.
        wvYear.addChangingListener((wheel, oldValue, newValue) -> {
            String currentText = (String) mYearAdapter.getItemText(wheel.getCurrentItem());
            setTextViewSize(currentText, mYearAdapter);
            strProvince = currentText;
            setYear(currentText);

            //get cities as string array
            initMonths(mCitesDataMap.get(strProvince));

            mMonthAdapter = new CalendarTextAdapter(mContext, arrCity, 0, maxTextSize, minTextSize, maxTextColor, minTextColor, MONTH);
            wvMonth.setVisibleItems(5);
            wvMonth.setViewAdapter(mMonthAdapter);
            wvMonth.setCurrentItem(0);

        });

        //省份滑动监听-->变化文字渐变色
        wvYear.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                String currentText = (String) mYearAdapter.getItemText(wheel.getCurrentItem());
                setTextViewSize(currentText, mYearAdapter);
            }
        });

        //城市滑动监听
        wvMonth.addChangingListener((wheel, oldValue, newValue) -> {
            String currentText = (String) mMonthAdapter.getItemText(wheel.getCurrentItem());
            setTextViewSize(currentText, mMonthAdapter);
            strCity = currentText;
            setMonth(currentText);
        });

        wvMonth.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                String currentText = (String) mMonthAdapter.getItemText(wheel.getCurrentItem());
                setTextViewSize(currentText, mMonthAdapter);
            }
        });
    }

    public void setDatePickListener(OnDatePickListener onDatePickListener) {
        this.onDatePickListener = onDatePickListener;
    }

    /**
     * 初始化选择器
     */
    public void initData() {
        setDate(strProvince, strCity);
    }

    /**
     * Only stores the strings; the wheels read them during init, which has already run by the time
     * the constructor returns.
     */
    public void setDate(String year, String month) {
        isSetData = true;
        strProvince = year;
        strCity = month;
    }

    public void setDefaultDate(String year, String month) {
        isSetData = true;
        strProvince = year;
        strCity = month;
    }

    /**
     * Shows strings from the given list in item_birth_year rows, with tempValue as the text view.
     * The base adapter receives the size and color bounds.
     */
    private static class CalendarTextAdapter extends AbstractWheelTextAdapter {
        ArrayList<String> list;
        int _type;

        protected CalendarTextAdapter(Context context, ArrayList<String> list, int currentItem, int maxsize, int minsize, int maxTextColor, int minTextColor, int type) {
            super(context, R.layout.item_birth_year, 0, currentItem, maxsize, minsize, maxTextColor, minTextColor);
            this.list = list;
            _type = type;
            setItemTextResource(R.id.tempValue);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }

        @Override
        public int getItemsCount() {
            return list.size();
        }

        /**
         * Both known types read the same list, and any other type yields an empty label.
         */
        @Override
        protected CharSequence getItemText(int index) {
            if (_type == YEAR) {
                return list.get(index);
            } else if (_type == MONTH) {
                return list.get(index);
            } else {
                return "";
            }
        }
    }

    /**
     * Appends to arrProvinces and overwrites map entries without clearing anything first.
     */
    public void initYears() {
        String citiesData = getCitiesData(mContext, "city_list.json");
        List<ProvinceEntity> provinceEntities = GsonUtils.fromJson(citiesData, new TypeToken<List<ProvinceEntity>>() {
        }.getType());

        // For each province, its name goes into the list and its city names go into the map under
        // that name. A repeated name keeps only its last city list in the map.
        for (ProvinceEntity province : provinceEntities) {
            arrProvinces.add(province.getRegion_name());
            List<ProvinceEntity.CityBean> city = province.getCity();
            ArrayList<String> cities = new ArrayList<>();
            for (ProvinceEntity.CityBean cit : city) {
                cities.add(cit.getRegion_name());
            }
            mCitesDataMap.put(province.getRegion_name(), cities);
        }
    }

    private String getCitiesData(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {

            String line;

            // readLine drops the line breaks, so the lines are joined into one string.
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return stringBuilder.toString();
    }

    /**
     * 初始化城市列表
     */
    public void initMonths(ArrayList<String> cities) {
        // A null lookup, such as a province missing from the map, falls back to the list stored
        // under "广东省".
        if (cities != null) {
            arrCity.clear();
            arrCity.addAll(cities);
        } else {
            arrCity.clear();
            arrCity.addAll(mCitesDataMap.get("广东省"));
        }
        // Keeps strCity if the new list holds it, otherwise takes the first city. For example,
        // switching to a list without "广州市" sets strCity to that list's first entry. An empty list
        // leaves strCity unchanged.
        if (arrCity.size() > 0 && !arrCity.contains(strCity)) {
            strCity = arrCity.get(0);
        }
    }

    /**
     * Walks every view the adapter has created and restyles it by comparing its text with
     * curItemText, so only matching rows get 20sp and the dark color.
     */
    public void setTextViewSize(String curItemText, CalendarTextAdapter adapter) {
        ArrayList<View> arrayList = adapter.getViews();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            // Assumes each item view the adapter returns is a TextView.
            TextView textView = (TextView) arrayList.get(i);
            if (curItemText.equals(textView.getText().toString())) {
                textView.setTextColor(maxTextColor);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, maxTextSize);
            } else {
                textView.setTextColor(minTextColor);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, minTextSize);

            }
        }
    }

    public int getYear() {
        Calendar ca = Calendar.getInstance();
        int year = ca.get(Calendar.YEAR);//获取年份
        return year;
    }

    /**
     * Calendar.MONTH counts from 0, so January (0) is returned as 1.
     */
    public int getMonth() {
        Calendar ca = Calendar.getInstance();
        int month = ca.get(Calendar.MONTH);//获取月份
        return month + 1;
    }

    /**
     * Save notifies the listener, then falls through to the dismiss after the if chain, as cancel
     * and outside taps do. Only ly_dialog_child returns without closing.
     */
    @Override
    public void onClick(View v) {
        if (v == btn_dialog_sure) {
            setBackgroundAlpha(ALPHA_TRANSFORM);
            if (onDatePickListener != null) {
                onDatePickListener.onClick(strProvince, strCity);
            }
        } else if (v == btn_dialog_cancel) {
            setBackgroundAlpha(ALPHA_TRANSFORM);
            popupWindow.dismiss();

        } else if (v == ly_dialog_child) {
            // 点击内容区域不关闭
            return;
        } else {
            // 点击其他区域，关闭弹窗
            setBackgroundAlpha(ALPHA_TRANSFORM);
            popupWindow.dismiss();
        }
        setBackgroundAlpha(ALPHA_TRANSFORM);
        popupWindow.dismiss();
    }

    /**
     * Receives the province name as year and the city name as month.
     */
    public interface OnDatePickListener {
        void onClick(String year, String month);
    }

    private String setMonth(String month) {
        return month;
    }

    private String setYear(String year) {
        return year;
    }
}
