/*
 * Backs a list of hobby categories shown as toggleable text buttons and tracks which ones the user
 * picked. Selection lives in two places: selectedFlags holds one marker per row, and selectedIds
 * holds the class ids of the marked rows. toggleSelection flips a marker and rebuilds the id list
 * from all markers. getView paints each row from its marker, blue with white text or white with
 * black text, and keeps the id list in step. getSelectedIds joins up to three of those ids with a
 * pipe.
 */
package com.welratec.reader.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.welratec.reader.R;
import com.welratec.reader.ui.entity.ClazzInfo;

import java.util.ArrayList;
import java.util.List;

public class GuideHobbyAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    private List hobbies;
    /**
     * Parallel to hobbies by index: 0 means not selected and any other value means selected. Its
     * length is fixed from the list size at construction, so positions passed in later must stay
     * below that size.
     */
    private Integer[] selectedFlags;
    LinearLayout.LayoutParams itemParams;
    /**
     * Class ids of the selected rows, in row order right after each toggle.
     */
    private ArrayList<String> selectedIds;


    public GuideHobbyAdapter(Context context,List hobbies) {
        this.context = context;
        this.hobbies = hobbies;
        this.inflater = LayoutInflater.from(context);
        selectedIds = new ArrayList<>();
        // 初始化默认为未选中所有的兴趣择标志
        selectedFlags = new Integer[this.hobbies.size()];
        for (int i=0;i<this.hobbies.size();i++){
            selectedFlags[i] = 0;
        }
        itemParams = new LinearLayout.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT,
                RadioGroup.LayoutParams.WRAP_CONTENT);
        itemParams.gravity = Gravity.CENTER;
    }

    @Override
    public int getCount() {
        return hobbies.size();
    }

    @Override
    public Object getItem(int position) {
        return hobbies.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        HobbyViewHolder holder = null;
        // Every element of hobbies must be a ClazzInfo, since any other type makes this cast
        // throw.
        final ClazzInfo hobbyInfo = (ClazzInfo) hobbies.get(position);
        if(convertView == null){
            convertView = inflater.inflate(R.layout.item_guide_hobby, null);
            holder = new HobbyViewHolder((TextView)convertView.findViewById(R.id.cb_guide_hobby));
            convertView.setTag(holder);
        }else{
               holder = (HobbyViewHolder)convertView.getTag();
        }
        holder.tvHobby.setBackgroundResource(R.drawable.btn_bg_white);
        holder.tvHobby.setText(hobbyInfo.getClassName());
        if(selectedFlags[position] != 0){
            // selectedIds is rebuilt from all flags in toggleSelection; rendering adds an id only
            // when it is not already in the list.
            if (!selectedIds.contains(hobbyInfo.getClassId()))
                selectedIds.add(hobbyInfo.getClassId());
            holder.tvHobby.setBackgroundResource(R.drawable.btn_bg_blue);
            holder.tvHobby.setTextColor(ContextCompat.getColor(context, R.color.white));
        }else {
            // List.remove(Object) drops only the first matching id; ids are never added twice.
            selectedIds.remove(hobbyInfo.getClassId());
            holder.tvHobby.setBackgroundResource(R.drawable.btn_bg_white);
            holder.tvHobby.setTextColor(ContextCompat.getColor(context, R.color.black));
        }
        return convertView;
    }

    /**
     * Flips the flag at this position between 0 and -1 and rebuilds selectedIds from all flags.
     * The caller must refresh the views afterwards to update the row backgrounds.
     */
    public void toggleSelection(int position){
        // 选中某一项时需要将原有的标记清除，默认都是未选中状态
        selectedIds.clear();
        // Example: flags [0, -1, 0] toggled at position 1 give [0, 0, 0], and toggling position 2
        // then gives [0, 0, -1].
        if(selectedFlags[position] == 0)
            selectedFlags[position] = -1;
        else
            selectedFlags[position] = 0;
        // Rebuilding from every flag keeps the id order equal to row order, e.g. flags [-1, 0, -1]
        // yield the ids of rows 0 and 2.
        for (int i = 0; i < selectedFlags.length; i++) {
            if (selectedFlags[i] != 0)
                selectedIds.add(((ClazzInfo) hobbies.get(i)).getClassId());
        }
    }

    // 返回所有选中的id
    public String getSelectedIds() {
        StringBuilder stringBuilder = new StringBuilder();
        // No selection returns an empty string. This early return also keeps the substring below
        // from running on an empty builder, where length - 1 would be -1.
        if (selectedIds == null || selectedIds.isEmpty()) return stringBuilder.toString();
        for (int i = 0; i < selectedIds.size(); i++) {
            // 默认这里最多只选择3个
            if (i == 3) break;
            stringBuilder.append(selectedIds.get(i)).append("|");
        }
        // Example: ids a, b, c, d build "a|b|c|" and stop before d, and this substring then drops
        // the trailing pipe to give "a|b|c".
        return stringBuilder.substring(0, stringBuilder.length() - 1).trim();
    }

    /**
     * Caches the row's TextView in the row's tag so recycled rows skip the findViewById lookup.
     */
    class HobbyViewHolder{
        protected TextView tvHobby;
        public HobbyViewHolder(TextView tvHobby) {
            this.tvHobby = tvHobby;
        }
    }
}
