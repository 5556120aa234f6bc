/*
 * Fills a ListView with card rows, one per VivaInfo in the list given at construction. getView
 * reuses convertView with its ViewHolder kept in the tag. bindCardText then writes the card name,
 * the expiry line and the scope line. bindCardStyle picks the look: a usable card gets a per-type
 * background and time colour at full opacity, and any other card gets a fixed grey style at 40%
 * opacity.
 */
package com.welratec.reader.ui.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welratec.reader.R;
import com.welratec.reader.ui.entity.UserInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class VivaAdapter extends BaseAdapter {
    private List<UserInfo.VivaInfo> vivaInfos;
    private LayoutInflater inflater;
    private Context context;

    public VivaAdapter(Context context, List<UserInfo.VivaInfo> vivaInfos) {
        this.vivaInfos = vivaInfos;
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return vivaInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return vivaInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an item's id changes when items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row view is inflated and its holder attached only once; later calls reuse both through
        // the tag, so each bind step must set every property it changes.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_meetreadcard, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bindCardText(position, holder);
        bindCardStyle(holder, position);
        return convertView;
    }

    private void bindCardText(int position, ViewHolder holder) {
        // 卡类型名称
        holder.tvCardtype.setText(vivaInfos.get(position).getVivaCardName());
        // 失效时间拼接
        holder.tvTime.setText(context.getString(R.string.meetreadcard_data) + vivaInfos.get(position).getExpiredDate());
        // 权限范围拼接
        String textScope = context.getString(R.string.meetreadcard_scorp) + vivaInfos.get(position).getScope();
        // 初始化权限范围显示内容
        SpannableString spannableString = new SpannableString(textScope);
        // 文字格式设置
        TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(context, R.style.style1);
        // The style covers textScope from the fixed offset 3 to the end, whatever the prefix
        // string's length. A textScope shorter than three characters makes setSpan throw.
        spannableString.setSpan(textAppearanceSpan, 3, textScope.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 应用到字段中
        holder.tvContent.setText(spannableString, TextView.BufferType.SPANNABLE);
    }

    private void bindCardStyle(ViewHolder holder, int position) {
        // 获取当前手机系统时间
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String currentDate = simpleDateFormat.format(new Date());
        // Only the exact string "y" counts as usable; any other value takes the grey branch, and a
        // null flag throws. The usable branch sets alpha back to 1 because a recycled row may
        // still carry 0.4 from an unusable card.
        if (vivaInfos.get(position).getIsUsable().equals("y")) {
            // 卡片可用
            applyCardTypeColor(holder, position);
            // 设置字体不透明
            holder.tvCardtype.setAlpha(1.0f);
            holder.tvContent.setAlpha(1.0f);
            holder.tvTime.setAlpha(1.0f);
        } else {
            // 卡片不可用设置显示样式
            holder.llCard.setBackgroundResource(R.mipmap.cardbg_05);
            // The grey background and time colour overwrite whatever applyCardTypeColor set when
            // this row last showed a usable card.
            holder.tvTime.setTextColor(context.getResources().getColor(R.color.color_bbbbbb));
            // 设置字体透明度
            holder.tvCardtype.setAlpha(0.4f);
            holder.tvContent.setAlpha(0.4f);
            holder.tvTime.setAlpha(0.4f);
        }
    }

    /**
     * 根据卡片类型设置卡片背景和时间字体颜色
     */
    private void applyCardTypeColor(ViewHolder holder, int position) {
        // Types "f", "h", "j" and "m" each map to one background and one time colour. Any other
        // type changes nothing, so a recycled row keeps the background and time colour it already
        // had.
        switch (vivaInfos.get(position).getVivaCardType()) {
            case "f":
                holder.llCard.setBackgroundResource(R.mipmap.cardbg_01);
                holder.tvTime.setTextColor(context.getResources().getColor(R.color.color_d4b846));
                break;
            case "h":
                holder.llCard.setBackgroundResource(R.mipmap.cardbg_02);
                holder.tvTime.setTextColor(context.getResources().getColor(R.color.color_0cd285));
                break;
            case "j":
                holder.llCard.setBackgroundResource(R.mipmap.cardbg_03);
                holder.tvTime.setTextColor(context.getResources().getColor(R.color.color_48a9d6));
                break;
            case "m":
                holder.llCard.setBackgroundResource(R.mipmap.cardbg_04);
                holder.tvTime.setTextColor(context.getResources().getColor(R.color.color_aa95d4));
                break;
            default:
                break;
        }
    }

    static class ViewHolder {
        @Bind(R.id.tv_cardtype)
        TextView tvCardtype;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.ll_card)
        LinearLayout llCard;

        ViewHolder(View view) {
            // ButterKnife fills the four @Bind fields from the inflated row when the holder is
            // created.
            ButterKnife.bind(this, view);
        }
    }
}
