/*
 * A wheel picker that lists countries with their dialing codes and reports the chosen numeric code
 * to a listener. Each constructor goes through initView. initView builds two parallel lists and
 * shows the names on a Holo-skinned, clickable wheel. It also registers an item-click callback
 * that looks up the clicked index in the code list.
 */
package eagle.xiaoxing.expert.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;

import java.util.Arrays;
import java.util.List;

public class CountryPicker extends WheelView {

    private List<String> nameList;
    /**
     * Index-aligned with nameList: entry i of each list describes the same country, with 37
     * entries in each.
     */
    private List<String> codeList;

    /**
     * Optional; item clicks are ignored while it is null.
     */
    private CountryPickerListener pickerListener;

    public interface CountryPickerListener {
        void onSelectCode(String code);
    }

    public void setPickerListener(CountryPickerListener listener) {
        this.pickerListener = listener;
    }

    public CountryPicker(Context context) {
        super(context);
        initView();
    }

    public CountryPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CountryPicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        String[] countryNames = {"中国大陆 +86", "香港 +852", "澳门 +853", "台湾 +886",
                "奥地利 +43", "澳大利亚 +61", "爱尔兰 +353", "比利时 +32",
                "巴西 +55", "德国 +49", "丹麦 +45", "俄罗斯 +7", "芬兰 +358",
                "法国 +33", "菲律宾 +63", "哥伦比亚 +57", "韩国 +82", "荷兰 +31",
                "加拿大 +1", "摩洛哥 +212", "马尔代夫 +960", "墨西哥 +52",
                "美国 +1", "南非 +27", "瑞士 +41", "瑞典 +46", "日本 +81",
                "泰国 +66", "西班牙 +34", "新西兰 +64", "新加坡 +65", "英国 +44",
                "印度尼西亚 +62", "印度 +91", "意大利 +39", "越南 +84", "智利 +56"};
        nameList = Arrays.asList(countryNames);
        // The order must match countryNames exactly, because adding a country to one array without
        // the other shifts every later code. Codes carry no plus sign, and "1" appears twice
        // (Canada and the United States), so the code alone cannot tell those two entries apart.
        String[] countryCodes = {"86", "852", "853", "886", "43", "61", "353",
                "32", "55", "49", "45", "7", "358", "33", "63", "57", "82",
                "31", "1", "212", "960", "52", "1", "27", "41", "46", "81",
                "66", "34", "64", "65", "44", "62", "91", "39", "84", "56"};
        codeList = Arrays.asList(countryCodes);
        setWheelData(nameList);
        setSkin(Skin.Holo);
        setWheelAdapter(new ArrayWheelAdapter(getContext()));
        setWheelClickable(true);
        setOnWheelItemClickListener(new OnWheelItemClickListener() {
            @Override
            public void onItemClick(int i, Object o) {
                if (pickerListener != null) {
                    pickerListener.onSelectCode(codeList.get(i));
                }
            }
        });

    }
}
