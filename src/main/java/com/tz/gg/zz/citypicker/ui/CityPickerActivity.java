/*
 * Shows a searchable, letter-indexed city list and returns the city the user picks. onCreate
 * inflates the layout and calls initViews, which reads a CityPickerConfig from the launching
 * Intent, applies its theme, loads all cities and index letters from CityDbHelper, and builds a
 * header of GPS, history and hot-city buttons. Every selection path (list row, header button, GPS
 * row, search suggestion) ends in selectCity, which records the choice in the database, posts the
 * City on EventBus, returns it as the activity result and finishes. A LocationEvent received on
 * the main thread fills the GPS row through updateGpsHeader.
 */
package com.tz.gg.zz.citypicker.ui;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.tz.gg.zz.citypicker.views.pull2refresh.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lib.citypicker.module.picker.core.R;
import lib.citypicker.module.picker.core.adapter.CameraThread;
import lib.citypicker.module.picker.core.adapter.CityListAdapter;
import lib.citypicker.module.picker.core.db.CityDbHelper;
import lib.citypicker.module.picker.core.model.City;
import lib.citypicker.module.picker.core.model.CityPickerConfig;
import lib.citypicker.module.picker.core.model.LocationEvent;
import lib.citypicker.module.picker.core.model.PickerCloseEvent;
import lib.citypicker.module.picker.core.util.DensityUtils;
import lib.citypicker.module.picker.core.util.DrawableUtils;
import lib.citypicker.module.picker.core.util.ScreenUtils;
import lib.citypicker.module.picker.core.views.refresh.AdUtils;
import lib.citypicker.module.picker.core.views.refresh.listener.OnRecyclerItemClickListener;
import lib.util.concat.codec.ConcatHelper;
import lib.util.strings.codec.impl.StringDecoder;

import app.common.base.BaseActivity;
import common.strings.TextCipher;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CityPickerActivity extends BaseActivity implements View.OnClickListener,
        OnRecyclerItemClickListener, WaveSideBar.OnSelectIndexItemListener,
        AdapterView.OnItemClickListener, TextWatcher {

    public AutoCompleteTextView searchEdit;
    public RefreshRecyclerView cityRecyclerView;
    public WaveSideBar sideBar;
    public ImageButton backButton;
    public ImageButton clearButton;

    public View headerView;

    public FrameLayout gpsLayout;
    public GridLayout historyGroup;
    public GridLayout hotGroup;
    public TextView gpsTitleTv, hotTitleTv, historyTitleTv;

    public CityListAdapter cityAdapter;
    public CameraThread searchAdapter;

    public List<City> allCities;
    public List<City> hotCities;
    public List<City> historyCities;

    public CityDbHelper cityDb;
    public HashMap<String, Integer> cityPositions;

    public List<String> indexLetters;

    public int buttonWidth;

    public CityPickerConfig config;

    public String[] filterNames;

    public int hotCityCount;

    public boolean gpsEnabled;
    public TextView gpsLocationTv;

    public City locatedCity;

    public View titleRoot;

    /**
     * Must run after setContentView, since every findViewById here depends on the city_picker
     * layout. The header is built only while headerView is null, so a second call would reuse the
     * old header but still register it again.
     */
    public void initViews() {
        // 获取配置
        Intent intent = getIntent();
        config = intent.getParcelableExtra(StringDecoder.decode(new byte[]{}, 139));
        // A launch without the extra falls back to a default config built from the application
        // context.
        if (config == null) {
            config = new CityPickerConfig(getApplicationContext());
        }

        // Overwritten on both paths so drawable lookups below always use the application context,
        // whatever context a parcelled config arrived with.
        config.context = getApplicationContext();

        gpsEnabled = config.locationEnabled;
        locatedCity = null;
        filterNames = config.hotCityNames;
        hotCityCount = config.hotCityCount;

        titleRoot = findViewById(R.id.title_root_rl);
        backButton = (ImageButton) findViewById(R.id.title_back_ib);
        clearButton = (ImageButton) findViewById(R.id.title_searchclear_ib);
        cityRecyclerView = (RefreshRecyclerView) findViewById(R.id.c_p_content_rrv);
        sideBar = (WaveSideBar) findViewById(R.id.c_p_content_wsb);
        searchEdit = (AutoCompleteTextView) findViewById(R.id.title_txt_et);

        backButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        searchEdit.addTextChangedListener(this);

        // apply theme
        titleRoot.setBackgroundDrawable(DrawableUtils.getDrawable(config.context, config.titleBackground));
        searchEdit.setTextSize(TypedValue.COMPLEX_UNIT_DIP, config.searchTextSize);
        searchEdit.setTextColor(config.searchTextColor);
        searchEdit.setBackgroundDrawable(DrawableUtils.getDrawable(config.context, config.searchBackground));
        backButton.setImageDrawable(DrawableUtils.getDrawable(config.context, config.backIcon));
        sideBar.setTextColor(config.indexTextColor);
        sideBar.setTextSize(config.indexTextSize);

        if (config.translucentStatus) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            Context context = getApplicationContext();
            // the status bar height is looked up once through reflection and then cached
            if (ScreenUtils.statusBarHeight <= 0) {
                try {
                    Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, 166));
                    Object instance = clazz.newInstance();
                    // The field read through reflection holds an int resource id; going through
                    // toString and parseInt turns the boxed value into that id.
                    int resourceId = Integer.parseInt(clazz.getField(TextCipher.decode(new byte[]{}, 90)).get(instance).toString());
                    ScreenUtils.statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            int statusBarHeight = ScreenUtils.statusBarHeight;
            int actionBarHeight = getApplicationContext().getResources()
                    .getDimensionPixelSize(R.dimen.title_bar_height);
            // Worked example: a 48 px title bar plus a 24 px status bar gives a 72 px title root,
            // and its top padding grows by 24 px. Under a translucent status bar, the title
            // content then sits below the bar and not under it.
            int totalActionBarHeight = actionBarHeight + statusBarHeight;
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, totalActionBarHeight);
            titleRoot.setPadding(0, (titleRoot.getPaddingTop() + statusBarHeight), 0, 0);
            titleRoot.setLayoutParams(lp);
        }

        EventBus.getDefault().register(this);
        cityDb = new CityDbHelper(getApplicationContext(), config.database);
        Cursor cityCursor = cityDb.getDatabase().query(TextCipher.decode(new byte[]{}, 79));
        allCities = cityDb.toCities(cityCursor);
        cityCursor.close();

        Cursor letterCursor = cityDb.getDatabase().query(TextCipher.decode(new byte[]{}, 48));
        // Capacity is the row count plus one because one fixed entry is added ahead of the letters
        // read from the cursor.
        ArrayList<String> letters = new ArrayList<>(letterCursor.getCount() + 1);
        letters.add(TextCipher.decode(new byte[]{}, 33));
        while (letterCursor.moveToNext()) {
            letters.add(letterCursor.getString(letterCursor.getColumnIndex(TextCipher.decode(new byte[]{}, 38))));
        }
        letterCursor.close();
        this.indexLetters = letters;
        cityAdapter = new CityListAdapter(getApplicationContext(), config.indexTextColor);

        cityRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        cityRecyclerView.setAdapter(cityAdapter);

        if (headerView == null) {
            headerView = LayoutInflater.from(this).inflate(R.layout.city_picker_header,
                    cityRecyclerView.getRecyclerView(), false);

            gpsTitleTv = (TextView) headerView.findViewById(R.id.c_p_header_gps_tv);
            gpsLayout = (FrameLayout) headerView.findViewById(R.id.ll_gps_location);
            gpsLocationTv = (TextView) headerView.findViewById(R.id.gps_location_select);

            //init history
            historyTitleTv = (TextView) headerView.findViewById(R.id.c_p_header_historytitle_tv);
            historyGroup = (GridLayout) headerView.findViewById(R.id.c_p_header_historygroup_gl);

            //init hot
            hotTitleTv = (TextView) headerView.findViewById(R.id.c_p_header_hottitle_tv);
            hotGroup = (GridLayout) headerView.findViewById(R.id.c_p_header_hotgroup_gl);

            // Screen width is cached in ScreenUtils.screenWidth the same way as the status bar
            // height, and it is read from the default display only when the cache is not yet
            // positive.
            int screenWidth = ScreenUtils.screenWidth;
            if (screenWidth <= 0) {
                WindowManager manager = (WindowManager) getApplicationContext()
                        .getSystemService(StringDecoder.decode(
                                new byte[]{}, 246));
                Display display = manager.getDefaultDisplay();
                screenWidth = display.getWidth();
                ScreenUtils.screenWidth = screenWidth;
            }

            //动态计算热门城市按钮宽度
            buttonWidth = (screenWidth
                    - historyGroup.getPaddingRight()
                    - historyGroup.getPaddingLeft()) / historyGroup.getColumnCount()
                    - DensityUtils.dp2px(this, 10);

            // gpsTitleTv is now set, so this call is no longer skipped. With a null city it shows
            // the loading text and leaves the GPS row unclickable until a LocationEvent arrives.
            updateGpsHeader(locatedCity);

            //防止热门城市Position越界
            hotCityCount = hotCityCount > 12 ? 12 : hotCityCount;
            Cursor historyCursor = cityDb.getDatabase().query(StringDecoder.decode(new byte[]{},
                    88),
                    ConcatHelper.concat(hotCityCount, ""));
            historyCities = cityDb.toCities(historyCursor);
            historyCursor.close();

            // An empty history hides both its title and its grid. Otherwise the grid is cleared
            // first so buttons are not doubled, and one button is added per stored city.
            if (historyCities.size() > 0) {
                historyTitleTv.setVisibility(View.VISIBLE);
                historyGroup.setVisibility(View.VISIBLE);
                historyGroup.removeAllViews();
                int count = 0;
                int size = historyCities.size();
                while (count < size) {
                    City hotCity = historyCities.get(count);
                    Button button = createHotCityButton();
                    button.setText(hotCity.name);
                    button.setOnClickListener(this);
                    button.setTag(hotCity);
                    // Every header button shares this id, so onClick routes them all to one branch
                    // and tells them apart by the City in the tag.
                    button.setId(R.id.header_city_button);
                    historyGroup.addView(button);
                    count++;
                }
            } else {
                historyTitleTv.setVisibility(View.GONE);
                historyGroup.setVisibility(View.GONE);
            }

            // With no configured names, the hot list comes from a query with the fixed argument
            // 12. Otherwise a clause is built from the names, using at most 12 of them.
            if (filterNames == null || filterNames.length == 0) {
                Cursor hotCursor = cityDb.getDatabase().query(StringDecoder.decode(new byte[]{},
                        79),
                        12 + "");
                hotCities = cityDb.toCities(hotCursor);
                hotCursor.close();
            } else {
                int count = filterNames.length <= 12 ? filterNames.length : 12;
                StringBuffer buffer = new StringBuffer();
                // One fragment is appended per name, and the first character of the buffer is
                // dropped before the result is appended to the query prefix.
                for (int i = 0; i < count; i++) {
                    buffer.append(TextCipher.decode(new byte[]{}, 114));
                }
                o0o00.o0OOo0O.o00Oo.o00Oo database = cityDb.getDatabase();
                StringBuilder builder = new StringBuilder()
                        .append(StringDecoder.decode(new byte[]{}, 148))
                        .append(buffer.substring(1, buffer.length()));
                Cursor hotCursor = database.query(ConcatHelper.appendDecoded(new byte[]{93}, 116, builder),
                        filterNames);
                hotCities = cityDb.toCities(hotCursor);
                hotCursor.close();
            }

            // A null or empty result hides the hot section, so the header can end up showing only
            // the GPS row.
            if (hotCities == null || hotCities.isEmpty()) {
                hotTitleTv.setVisibility(View.GONE);
                hotGroup.setVisibility(View.GONE);
            } else {
                hotTitleTv.setVisibility(View.VISIBLE);
                hotGroup.setVisibility(View.VISIBLE);
                hotGroup.removeAllViews();
                int count = 0;
                int size = hotCities.size();
                while (count < size) {
                    City hotCity = hotCities.get(count);
                    Button button = createHotCityButton();
                    button.setText(hotCity.name);
                    button.setOnClickListener(this);
                    button.setTag(hotCity);
                    button.setId(R.id.header_city_button);
                    hotGroup.addView(button);
                    count++;
                }
            }
        }

        // register the header view under the next header key
        AdUtils adUtils = cityRecyclerView.getAdapter();
        if (adUtils != null) {
            adUtils.headers.put(adUtils.getHeaderCount() + 10000, headerView);
        }

        cityRecyclerView.setOnItemClickListener(this);
        // The refresh view is switched off, so the list does not offer a pull gesture.
        cityRecyclerView.refreshView.setEnabled(false);
        // A null city list becomes an empty list, so the adapter never holds null data.
        cityAdapter.data = allCities == null ? new ArrayList<>(0) : allCities;
        cityAdapter.notifyDataSetChanged();
        // Letter-to-position entries are filled in lazily by onSelectIndexItem, not computed here.
        cityPositions = new HashMap<>(indexLetters.size());
        sideBar.setIndexItems(indexLetters.toArray(new String[indexLetters.size()]));
        sideBar.setOnSelectIndexItemListener(this);
        // CameraThread is the suggestion adapter for the search box; it gets the full city list
        // and the database helper, and its picks arrive at the AdapterView onItemClick.
        searchAdapter = new CameraThread(getApplicationContext(), allCities, cityDb);
        searchEdit.setAdapter(searchAdapter);
        searchEdit.setOnItemClickListener(this);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // INVISIBLE rather than GONE keeps the clear button's space, so the search box width does
        // not jump while typing.
        clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    public void scrollToPosition(int position) {
        // scrollToPositionWithOffset with offset 0 puts the target row at the top edge, not just
        // somewhere in view.
        LinearLayoutManager layoutManager = (LinearLayoutManager) cityRecyclerView.getRecyclerView().getLayoutManager();
        layoutManager.scrollToPositionWithOffset(position, 0);
    }

    @Override
    public void onSelectIndexItem(String index) {
        // One fixed index value jumps straight to position 0, the top of the list including the
        // header.
        if (StringDecoder.decode(new byte[]{}, 150).equals(index)) {
            scrollToPosition(0);
            return;
        }
        // Positions found earlier come from cityPositions without rescanning; the header count is
        // added because the adapter index does not include header rows.
        Integer position = cityPositions.get(index);
        if (position != null) {
            int _position = position;
            scrollToPosition(_position + cityAdapter.getHeaderCount());
            return;
        }
        // A linear scan finds the first city whose firstLetter equals the index and caches it.
        // Example: the first such city at index 5 with one header scrolls to 6. If no city
        // matches, nothing scrolls and nothing is cached, so the scan runs again next time.
        for (int i = 0; i < allCities.size(); i++) {
            String letter = allCities.get(i).firstLetter;
            if (letter.equals(index)) {
                cityPositions.put(index, i);
                scrollToPosition(i + cityAdapter.getHeaderCount());
                return;
            }
        }
    }

    /**
     * Builds one uniform grid cell: 42 dp high, buttonWidth wide, 10 dp right and bottom margins,
     * and a single line of 15 dp text cut at the end.
     */
    public Button createHotCityButton() {

        int margin = DensityUtils.dp2px(getApplicationContext(), 10);
        int padding = DensityUtils.dp2px(getApplicationContext(), 3);
        Button button = new Button(this);

        GridLayout.LayoutParams params = new GridLayout.LayoutParams();
        params.height = DensityUtils.dp2px(getApplicationContext(), 42);
        params.width = buttonWidth;
        params.bottomMargin = margin;
        params.rightMargin = margin;

        button.setLayoutParams(params);
        button.setPadding(padding, padding, padding, padding);
        button.setGravity(Gravity.CENTER);
        button.setBackgroundResource(R.drawable.button_selector);
        button.setEllipsize(TextUtils.TruncateAt.END);
        button.setMaxLines(1);
        button.setTextColor(getResources().getColor(R.color.black));
        button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);

        return button;
    }

    @Override
    public void onClick(View v) {
        // Buttons are told apart by view id; this is why all header city buttons were given the
        // shared id.
        final int id = v.getId();
        if (id == R.id.title_back_ib) {
            onBackPressed();
        } else if (id == R.id.title_searchclear_ib) {
            searchEdit.setText("");
        } else if (id == R.id.ll_gps_location) {
            // This branch can only fire after updateGpsHeader has set a non-null city, because
            // only then does it attach the click listener to gpsLayout.
            selectCity(locatedCity);
        } else if (id == R.id.header_city_button) {
            selectCity((City) v.getTag());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.city_picker);
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // PickerCloseEvent is posted before this activity unregisters from the default bus.
        EventBus.getDefault().post(new PickerCloseEvent());
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes straight into the adapter's data list, which is allCities or an
        // empty list.
        selectCity(cityAdapter.data.get(position));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        City city = (City) parent.getAdapter().getItem(position);
        // Puts the chosen name in the search box before the activity finishes.
        searchEdit.setText(city.name);
        selectCity(city);
    }

    public final void updateGpsHeader(City city) {
        // Before initViews has built the header there is nothing to update, and locatedCity is
        // left as it was.
        if (gpsTitleTv == null) return;
        // When GPS is disabled, only the title is hidden; locatedCity and the row's listener stay
        // as they were.
        if (gpsEnabled) {
            gpsTitleTv.setVisibility(View.VISIBLE);
            locatedCity = city;
            if (city != null) {
                gpsTitleTv.setText(city.name);
                gpsLocationTv.setVisibility(View.VISIBLE);
                gpsLayout.setOnClickListener(this);
            } else {
                gpsTitleTv.setText(getResources().getString(R.string.location_city_lodding));
                gpsLocationTv.setVisibility(View.INVISIBLE);
                gpsLayout.setOnClickListener(null);
            }
        } else {
            gpsTitleTv.setVisibility(View.GONE);
        }
    }

    /**
     * 点击城市事件
     */
    public void selectCity(City city) {
        // The id is found in this order: the city's own id, then a lookup by name, then by code if
        // the code is non-empty, otherwise by alias. It stays null if the lookup that runs finds
        // no row.
        String cityId;
        if (!TextUtils.isEmpty(city.id)) {
            cityId = city.id;
        } else {
            Cursor cursor = cityDb.getDatabase()
                    .query(StringDecoder.decode(new byte[]{}, 211), city.name);
            if (cursor.moveToNext()) {
                cityId = cursor.getString(cursor.getColumnIndex(TextCipher.decode(new byte[]{}, 161)));
                cursor.close();
            } else if (!TextUtils.isEmpty(city.code)) {
                Cursor codeCursor = cityDb.getDatabase()
                        .query(StringDecoder.decode(new byte[]{}, 231), city.code);
                if (codeCursor.moveToNext()) {
                    cityId = codeCursor.getString(codeCursor.getColumnIndex(TextCipher.decode(new byte[]{}, 171)));
                    codeCursor.close();
                } else {
                    cityId = null;
                }
            } else {
                Cursor aliasCursor = cityDb.getDatabase()
                        .query(StringDecoder.decode(new byte[]{}, 166), city.alias);
                if (aliasCursor.moveToNext()) {
                    cityId = aliasCursor.getString(aliasCursor.getColumnIndex(TextCipher.decode(new byte[]{}, 90)));
                    aliasCursor.close();
                } else {
                    cityId = null;
                }
            }
        }

        // The chosen row's timestamp is updated first. If no row was changed, the id is added to
        // the same values and a new row is inserted, so each city gets at most one record from
        // this path. Those records are what the history query in initViews reads.
        if (cityId != null) {
            ContentValues values = new ContentValues(2);
            values.put(TextCipher.decode(new byte[]{}, 98), System.currentTimeMillis() + "");
            if (cityDb.getDatabase().update(StringDecoder.decode(new byte[]{}, 11), 5, values,
                    StringDecoder.decode(new byte[]{}, 124), cityId) <= 0) {
                values.put(TextCipher.decode(new byte[]{}, 249), cityId);
                cityDb.getDatabase().insert(StringDecoder.decode(new byte[]{}, 109), 5, values);
            }
        }

        // The city reaches callers twice: once as an EventBus post and once as a parcelable extra
        // in the RESULT_OK intent. finish then closes the picker.
        EventBus.getDefault().post(city);
        Intent data = new Intent();
        data.putExtra(StringDecoder.decode(new byte[]{}, 201), city);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Delivered on the main thread because updateGpsHeader changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void whenLocationSucc(LocationEvent event) {
        Cursor cursor = cityDb.getDatabase().query(TextCipher.decode(new byte[]{}, 78),
                event.cityName);
        List<City> gpsCities = cityDb.toCities(cursor);
        cursor.close();
        // When the exact name finds nothing, the last two characters of the name are replaced with
        // a fixed suffix and the lookup is retried once.
        if (gpsCities.size() <= 0) {
            StringBuilder sb = new StringBuilder(event.cityName);
            sb = sb.replace(event.cityName.length() - 2, event.cityName.length(),
                    TextCipher.decode(new byte[]{}, 224));
            Cursor fallbackCursor = cityDb.getDatabase().query(StringDecoder.decode(new byte[]{}, 102),
                    sb.toString());
            gpsCities = cityDb.toCities(fallbackCursor);
            fallbackCursor.close();
        }
        // Only exactly one match counts as located. Zero or several matches send null, which shows
        // the loading text and leaves the GPS row unclickable.
        updateGpsHeader(gpsCities.size() == 1 ? gpsCities.get(0) : null);
    }

    /**
     * Only afterTextChanged reacts to typing; this and onTextChanged are empty to satisfy
     * TextWatcher.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
