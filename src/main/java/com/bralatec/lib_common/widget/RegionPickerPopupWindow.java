/*
 * Shows a popup with up to three linked wheels for picking a province, a city and an area from a
 * list parsed out of the JSON asset "city_list.json". setup() loads that list once and turns the
 * caller's preset names or ids into wheel positions before calling the base setup.
 * createAndPopulateWheelView then adds one, two or three wheels, depending on the style. Each
 * wheel's changing listener writes the picked text and position into the shared mSelectedData and
 * mSelectedIndex. A change in an upper wheel rebuilds every lower wheel starting from its first
 * entry. On confirm, the listener receives the whole region list and the three positions.
 */
package com.bralatec.lib_common.widget;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.bralatec.lib_base.bean.address.ProvinceEntity;
import com.bralatec.lib_base.bean.common.Tuple3;
import com.bralatec.lib_common.dialog.wheel.OnWheelScrollListener;
import com.bralatec.lib_common.dialog.wheel.WheelView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

public class RegionPickerPopupWindow extends BasePickerPopupWindow {

    /**
     * Reads the asset line by line and joins the lines with no separator, so line breaks are
     * dropped; for JSON this is harmless, because a line break there can only be whitespace
     * between tokens. An IOException is swallowed, and whatever was read so far is returned, which
     * is an empty string if the open itself failed.
     */
    static String readAssetTextFile(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
            bf.close();
        } catch (IOException e) {
        }
        return stringBuilder.toString();
    }

    /**
     * The anonymous TypeToken subclass carries the generic type List<ProvinceEntity> past erasure,
     * so Gson builds ProvinceEntity elements, each holding cities that in turn hold areas.
     */
    static List<ProvinceEntity> loadRegionData(Context context){
        String jsonDataString = readAssetTextFile(context,"city_list.json");
        return GsonUtils.fromJson(jsonDataString, new TypeToken<List<ProvinceEntity>>(){}.getType());
    }

    /**
     * Style values set how many wheels appear: TYPE_P_C_D shows three, TYPE_P_C shows two and
     * TYPE_P shows only the first.
     */
    public static final int TYPE_P_C_D = 0;
    public static final int TYPE_P_C = 1;
    public static final int TYPE_P = 2;

    private static final float ALPHA_HALF_TRANSFORM = 0.6F;
    private static final float ALPHA_TRANSFORM = 1.0F;

    /**
     * These sizes and colors are passed unchanged to every wheel adapter this class creates, at
     * all three levels.
     */
    private final int maxTextSize = 20;
    private final int minTextSize = 16;

    private final int maxTextColor = Color.parseColor("#FF333333");
    private final int minTextColor = Color.parseColor("#FFAAAAAA");

    /**
     * Any value other than the three style constants leaves all three wheel fields null, so
     * populateWheelView then builds nothing and registers no listeners.
     */
    int mStyle = TYPE_P_C_D;

    private Context mContext;

    private WheelView mFirstView, mSecondView, mThirdView;

    /**
     * mSelectedData keeps the caller's preset strings, which may be ids rather than names, until a
     * wheel moves; after that it holds the adapter's display text. mSelectedIndex holds the
     * matching positions, and the listeners update both together.
     */
    private Tuple3<String, String, String> mSelectedData;
    private Tuple3<Integer, Integer, Integer> mSelectedIndex;

    private OnPickListener mOnPickListener;

    private CharSequence mTitle;

    /**
     * Filled lazily by setup() and kept across later setup() calls, so the asset is parsed at most
     * once per popup as long as parsing returns a non-null list.
     */
    private List<ProvinceEntity> mAllData;

    private PopupWindow popupWindow = null;

    /**
     * A mapper supplied by the caller is used as it is; otherwise each level displays its
     * region_name, and any value of another type maps to null.
     */
    static ValueMapper createDefaultMapper(ValueMapper valueMapper) {
        return valueMapper == null ? new ValueMapper() {
            @Override
            public CharSequence getDisplayText(Object value) {
                if (value instanceof ProvinceEntity) {
                    return ((ProvinceEntity) value).getRegion_name();
                } else if (value instanceof ProvinceEntity.CityBean) {
                    return ((ProvinceEntity.CityBean) value).getRegion_name();
                } else if (value instanceof ProvinceEntity.CityBean.AreaBean) {
                    return ((ProvinceEntity.CityBean.AreaBean) value).getRegion_name();
                }
                return null;
            }
        } : valueMapper;
    }

    /**
     * A null preset is replaced by an all-null tuple, so extractSelectedIndex always gets a tuple
     * to read and yields (0, 0, 0) when nothing was preset. The type argument is stored without
     * checking it against the three style constants.
     */
    public RegionPickerPopupWindow(Context context, CharSequence title, Tuple3<String, String, String> selected, ValueMapper displayMapper, int type) {
        super(context, title, createDefaultMapper(displayMapper));
        if (selected == null) {
            selected = new Tuple3<>(null, null, null);
        }
        this.mContext = context;
        this.mSelectedData = selected;
        this.mStyle = type;
    }


    @Override
    public void setup() {
        if (mAllData == null) {
            mAllData = loadRegionData(mContext);
        }

        // Positions are worked out only on the first setup(); on later calls the positions last
        // written by the wheel listeners are kept rather than being searched again.
        if (mSelectedIndex == null) {
            if (mSelectedData != null) {
                extractSelectedIndex();
            } else {
                mSelectedIndex = new Tuple3<>(0, 0, 0);
            }
        }

        super.setup();
    }

    /**
     * Matches each preset string against a region's name or its id. The city is searched only
     * inside the matched province, and the area only inside the matched city. The first match
     * wins, and a null or unmatched string leaves that level at 0. For example, if the province
     * matches index 3 and the city string matches nothing, the result is (3, 0, 0), and the area
     * is then searched inside city 0 of province 3.
     */
    private boolean extractSelectedIndex() {

        if (mSelectedData == null) {
            mSelectedIndex = new Tuple3<>(0, 0, 0);
            return false;
        }
        int firstIndex = 0;
        String first = mSelectedData != null ? mSelectedData.first : null;
        if (first != null) {
            int size = mAllData.size();
            for (int i = 0; i < size; i++) {
                ProvinceEntity data = mAllData.get(i);
                if (first.equals(data.getRegion_name()) || first.equals(data.getRegion_id())) {
                    firstIndex = i;
                    break;
                }
            }
        }

        int secondIndex = 0;
        String second = mSelectedData.second;
        if (second != null) {
            // Searching under firstIndex, which may be a fallback 0, keeps the city index valid
            // for the province the wheels will actually show.
            List<ProvinceEntity.CityBean> cityBeans = mAllData.get(firstIndex).getCity();
            int size = cityBeans.size();
            for (int i = 0; i < size; i++) {
                ProvinceEntity.CityBean data = cityBeans.get(i);
                if (second.equals(data.getRegion_name()) || second.equals(data.getRegion_id())) {
                    secondIndex = i;
                    break;
                }
            }
        }

        int thirdIndex = 0;
        String third = mSelectedData.third;
        if (third != null) {
            List<ProvinceEntity.CityBean.AreaBean> thirdCities = mAllData.get(firstIndex).getCity().get(secondIndex).getDict();
            int size = thirdCities.size();
            for (int i = 0; i < size; i++) {
                ProvinceEntity.CityBean.AreaBean data = thirdCities.get(i);
                if (third.equals(data.getRegion_name()) || third.equals(data.getRegion_id())) {
                    thirdIndex = i;
                    break;
                }
            }
        }

        mSelectedIndex = new Tuple3<>(firstIndex, secondIndex, thirdIndex);
        return true;
    }


    @Override
    protected void createAndPopulateWheelView(ViewGroup pickerContainer) {
        // Every valid style shows the first wheel, and only TYPE_P_C_D and TYPE_P_C add a second.
        if (mStyle ==  TYPE_P_C_D || mStyle == TYPE_P_C ||mStyle == TYPE_P  ) {
            mFirstView = createWheelView();
            pickerContainer.addView(mFirstView);
        } else {
            mFirstView = null;
        }

        if (mStyle == TYPE_P_C_D | mStyle == TYPE_P_C) {
            mSecondView = createWheelView();
            pickerContainer.addView(mSecondView);
        } else {
            mSecondView = null;
        }

        // TYPE_P_C_D is the only style with a third wheel.
        if (mStyle == TYPE_P_C_D) {
            mThirdView = createWheelView();
            pickerContainer.addView(mThirdView);
        } else {
            mThirdView = null;
        }

        // Runs after the wheels are added so that populateWheelView sees exactly the wheels this
        // style created and leaves the others null.
        populateWheelView();
    }

    /**
     * Builds each adapter from mSelectedIndex, taking every lower list from the parent chosen one
     * level up, so the three positions always describe one path through the data. It then attaches
     * listeners, clearing any old ones first so that a repeated call does not make them fire
     * twice.
     */
    private void populateWheelView() {
        int indexOfFirstView = 0;
        if (mFirstView != null) {
            indexOfFirstView = mSelectedIndex.first;
            CalendarTextAdapter mProvinceAdapter = new CalendarTextAdapter(mContext, (List) mAllData, indexOfFirstView, maxTextSize, minTextSize, maxTextColor, minTextColor, mValueMapper);
            mFirstView.setVisibleItems(5);
            mFirstView.setViewAdapter(mProvinceAdapter);
            mFirstView.setCurrentItem(indexOfFirstView);
        }

        int indexOfSecondView = 0;
        if (mSecondView != null) {
            indexOfSecondView = mSelectedIndex.second;
            // The city list comes from the province the first wheel will show, which keeps the
            // city position within range of the list on screen.
            List<ProvinceEntity.CityBean> secondCities = secondDataList(indexOfFirstView);
            CalendarTextAdapter mCityAdapter = new CalendarTextAdapter(mContext, (List) secondCities, indexOfSecondView, maxTextSize, minTextSize, maxTextColor, minTextColor, mValueMapper);
            mSecondView.setVisibleItems(5);
            mSecondView.setCyclic(false);
            mSecondView.setViewAdapter(mCityAdapter);
            mSecondView.setCurrentItem(indexOfSecondView);
        }

        if (mThirdView != null) {
            // Uses the same first and second positions that the wheels above were given, so the
            // area list belongs to the city that is shown.
            List<ProvinceEntity.CityBean.AreaBean> thirdCities = mAllData.get(indexOfFirstView).getCity().get(indexOfSecondView).getDict();
            int indexOfThirdView = mSelectedIndex.third;
            CalendarTextAdapter mCountyAdapter = new CalendarTextAdapter(mContext, (List) thirdCities, indexOfThirdView, maxTextSize, minTextSize, maxTextColor, minTextColor, mValueMapper);
            mThirdView.setVisibleItems(5);
            mThirdView.setCyclic(false);
            mThirdView.setViewAdapter(mCountyAdapter);
            mThirdView.setCurrentItem(indexOfThirdView);
        }

        if (mFirstView != null){
            mFirstView.clearChangingListener();
            // Returns early when the position is unchanged. Otherwise it records the new province
            // and resets both lower wheels to their first entry, recording those entries too, so
            // the selection never points at a city of the old province. For example, moving from
            // province 2 to province 5 makes mSelectedIndex (5, 0, 0).
            mFirstView.addChangingListener((wheel, oldValue, newValue) -> {
                if (newValue == oldValue) {
                    return;
                }
                CalendarTextAdapter adapter = (CalendarTextAdapter) wheel.getViewAdapter();
                int itemIndex = wheel.getCurrentItem();
                ProvinceEntity value = (ProvinceEntity) adapter.getItemValue(wheel.getCurrentItem());
                String formatted = (String) adapter.getItemText(wheel.getCurrentItem());
                updateWheelTextViewSize(formatted, adapter);

                setSelectedFirstValue(itemIndex, formatted);

                if (mSecondView != null) {
                    List<ProvinceEntity.CityBean> secondCities = secondDataList(itemIndex);
                    CalendarTextAdapter mAdapter = new CalendarTextAdapter(mContext, (List) secondCities, 0, maxTextSize, minTextSize, maxTextColor, minTextColor, mValueMapper);
                    mSecondView.setVisibleItems(5);
                    mSecondView.setViewAdapter(mAdapter);
                    mSecondView.setCurrentItem(0);

                    // The text is read from the new adapter at position 0, which is the item the
                    // second wheel was just set to, so the stored text and the stored index agree.
                    String secondItem = (String) mAdapter.getItemText(0);
                    setSelectedSecondValue(0, secondItem);

                    if (mThirdView != null) {
                        // Index 0 is the city just selected above, so the area wheel shows the
                        // areas of the new province's first city.
                        List<ProvinceEntity.CityBean.AreaBean> thirdCities = thirdDataList(itemIndex, 0);
                        CalendarTextAdapter thirdAdapter = new CalendarTextAdapter(mContext, (List) thirdCities, 0, maxTextSize, minTextSize, maxTextColor, minTextColor, mValueMapper);
                        mThirdView.setVisibleItems(5);
                        mThirdView.setViewAdapter(thirdAdapter);
                        mThirdView.setCurrentItem(0);

                        String thirdItem = (String) thirdAdapter.getItemText(0);
                        setSelectedThirdValue(0, thirdItem);
                    }
                }
            });
            mFirstView.clearScrollingListener();
            // Once scrolling stops, runs the same text-size update for the item the wheel has
            // settled on.
            mFirstView.addScrollingListener(new OnWheelScrollListener() {
                @Override
                public void onScrollingStarted(WheelView wheel) {
                }

                @Override
                public void onScrollingFinished(WheelView wheel) {
                    CalendarTextAdapter adapter = (CalendarTextAdapter) wheel.getViewAdapter();
                    String formatted = (String) adapter.getItemText(wheel.getCurrentItem());
                    updateWheelTextViewSize(formatted, adapter);
                }
            });
        }

        if ( mSecondView != null) {

            mSecondView.clearChangingListener();
            // Records the new city before rebuilding the area wheel. The order matters, because
            // thirdDataList reads mSelectedIndex.second and would otherwise list the areas of the
            // previous city.
            mSecondView.addChangingListener((wheel, oldValue, newValue) -> {
                if (newValue == oldValue) {
                    return;
                }
                CalendarTextAdapter adapter = (CalendarTextAdapter) wheel.getViewAdapter();
                ProvinceEntity.CityBean value = (ProvinceEntity.CityBean) adapter.getItemValue(wheel.getCurrentItem());
                String formatted = (String) adapter.getItemText(wheel.getCurrentItem());
                updateWheelTextViewSize(formatted, adapter);

                setSelectedSecondValue(wheel.getCurrentItem(), formatted);
                if (mThirdView != null) {
                    List<ProvinceEntity.CityBean.AreaBean> thirdCities = thirdDataList(mSelectedIndex.first, mSelectedIndex.second);

                    CalendarTextAdapter mAdapter = new CalendarTextAdapter(mContext, (List) thirdCities, 0, maxTextSize, minTextSize, maxTextColor, minTextColor, mValueMapper);
                    mThirdView.setVisibleItems(5);
                    mThirdView.setViewAdapter(mAdapter);
                    mThirdView.setCurrentItem(0);

                    String third = (String) mAdapter.getItemText(0);
                    setSelectedThirdValue(0, third);
                }
            });

            mSecondView.clearScrollingListener();
            mSecondView.addScrollingListener(new OnWheelScrollListener() {
                @Override
                public void onScrollingStarted(WheelView wheel) {
                }

                @Override
                public void onScrollingFinished(WheelView wheel) {
                    CalendarTextAdapter adapter = (CalendarTextAdapter) wheel.getViewAdapter();
                    String formatted = (String) adapter.getItemText(wheel.getCurrentItem());
                    updateWheelTextViewSize(formatted, adapter);
                }
            });
        }

        if ( mThirdView != null) {

            mThirdView.clearChangingListener();
            // There is no same-value check here; the area wheel has no wheels below it, so a
            // repeated event only rewrites the same text and index.
            mThirdView.addChangingListener((wheel, oldValue, newValue) -> {
                CalendarTextAdapter adapter = (CalendarTextAdapter) wheel.getViewAdapter();
                ProvinceEntity.CityBean.AreaBean value = (ProvinceEntity.CityBean.AreaBean) adapter.getItemValue(wheel.getCurrentItem());
                String formatted = (String) adapter.getItemText(wheel.getCurrentItem());
                updateWheelTextViewSize(formatted, adapter);

                setSelectedThirdValue(wheel.getCurrentItem(), formatted);
            });

            mThirdView.clearScrollingListener();
            mThirdView.addScrollingListener(new OnWheelScrollListener() {
                @Override
                public void onScrollingStarted(WheelView wheel) {
                }

                @Override
                public void onScrollingFinished(WheelView wheel) {
                    CalendarTextAdapter adapter = (CalendarTextAdapter) wheel.getViewAdapter();
                    String formatted = (String) adapter.getItemText(wheel.getCurrentItem());
                    updateWheelTextViewSize(formatted, adapter);
                }
            });
        }
    }

    /**
     * These setters create mSelectedData if it is missing, but they expect mSelectedIndex to exist
     * already. setup() ensures that before any wheel or listener is created.
     */
    void setSelectedFirstValue(int item, String value) {
        if (mSelectedData == null) {
            mSelectedData = new Tuple3<>(null, null,null);
        }
        mSelectedData.first = value;
        mSelectedIndex.first = item;
    }

    void setSelectedSecondValue(int item, String value) {
        if (mSelectedData == null) {
            mSelectedData = new Tuple3<>(null, null,null);
        }
        mSelectedData.second = value;
        mSelectedIndex.second = item;
    }

    void setSelectedThirdValue(int item, String value) {
        if (mSelectedData == null) {
            mSelectedData = new Tuple3<>(null, null,null);
        }
        mSelectedData.third = value;
        mSelectedIndex.third = item;
    }

    /**
     * Each getter returns null while there is no selection tuple; otherwise it returns the stored
     * preset or the picked display text.
     */
    String currentSelectedFirstValue() {
        return mSelectedData != null ? mSelectedData.first : null;
    }

    String currentSelectedSecondValue() {
        return mSelectedData != null ? mSelectedData.second : null;
    }

    String currentSelectedThirdValue() {
        return mSelectedData != null ? mSelectedData.third : null;
    }

    /**
     * Uses the same name-or-id match as extractSelectedIndex but returns defValue when the first
     * level is null or not found.
     */
    private int indexOfFirstValue(int defValue) {
        String first = mSelectedData != null ? mSelectedData.first : null;
        if (first != null) {
            int size = mAllData.size();
            for (int i = 0; i < size; i++) {
                ProvinceEntity data = mAllData.get(i);
                if (first.equals(data.getRegion_name()) || first.equals(data.getRegion_id())) {
                    return i;
                }
            }
        }

        return defValue;
    }

    /**
     * Looks for the city inside the province that indexOfFirstValue(0) finds, so an unmatched
     * province makes the search run in province 0.
     */
    private int indexOfSecondValue(int defValue) {
        String second = mSelectedData != null ? mSelectedData.second : null;
        if (second != null) {
            int indexOfFirstValue = indexOfFirstValue(0);
            List<ProvinceEntity.CityBean> cityBeans = mAllData.get(indexOfFirstValue).getCity();
            int size = cityBeans.size();
            for (int i = 0; i < size; i++) {
                ProvinceEntity.CityBean data = cityBeans.get(i);
                if (second.equals(data.getRegion_name()) || second.equals(data.getRegion_id())) {
                    return i;
                }
            }
        }

        return defValue;
    }

    /**
     * The index is not bounds-checked, so callers must pass a position that is valid in mAllData.
     */
    private List<ProvinceEntity.CityBean> secondDataList(int indexOfFirstValue) {
        return mAllData.get(indexOfFirstValue).getCity();
    }

    /**
     * Resolves the province and city with fallback 0 before searching the areas, and returns
     * defValue when the third string is null or not matched.
     */
    private int indexOfThirdValue(int defValue) {
        String third = mSelectedData != null ? mSelectedData.third : null;
        if (third != null) {
            int indexOfFirstValue = indexOfFirstValue(0);
            int indexOfSecondValue = indexOfSecondValue(0);
            List<ProvinceEntity.CityBean.AreaBean> thirdCities = mAllData.get(indexOfFirstValue).getCity().get(indexOfSecondValue).getDict();
            int size = thirdCities.size();
            for (int i = 0; i < size; i++) {
                ProvinceEntity.CityBean.AreaBean data = thirdCities.get(i);
                if (third.equals(data.getRegion_name()) || third.equals(data.getRegion_id())) {
                    return i;
                }
            }
        }

        return  defValue;
    }

    private List<ProvinceEntity.CityBean.AreaBean> thirdDataList(int indexOfFirstValue, int indexOfSecondValue) {
        return mAllData.get(indexOfFirstValue).getCity().get(indexOfSecondValue).getDict();
    }

    /**
     * Replaces any earlier listener; null turns confirm into a no-op.
     */
    public void setDatePickListener(OnPickListener onDatePickListener) {
        mOnPickListener = onDatePickListener;
    }

    @Override
    protected void onConfirmClick() {
        if (mOnPickListener != null) {
            mOnPickListener.onClick(mAllData, mSelectedIndex.first , mSelectedIndex.second,mSelectedIndex.third);
        }
    }

    public interface OnPickListener {
        void onClick(List<ProvinceEntity> allRegionList, int firstIndex, int secondIndex, int thirdIndex);
    }
}
