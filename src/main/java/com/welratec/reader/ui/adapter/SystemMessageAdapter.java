/*
 * Shows system messages in a RecyclerView, one row per entry of the inherited items list. Each
 * message text arrives as segments joined by a delimiter. bindMessage picks a binder from the type
 * string "1" to "12"; the binder strips the delimiters and lays bold, colour or clickable spans
 * over chosen segment indexes. A tap on a clickable segment reaches ClickableMessageSpan, which
 * switches on the same type string and the segment index to open an article, the issue-creation
 * screen or an issue. The binders and click handlers share the adapter's context and the user id
 * read at construction.
 */
package com.welratec.reader.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.welratec.reader.R;
import com.welratec.reader.app.AppContext;
import com.welratec.reader.util.IssueNavigator;
import com.welratec.reader.ui.activity.creative.ArticleDetailsActivity;
import com.welratec.reader.ui.activity.creative.CreateIssueActivity;
import com.welratec.reader.ui.entity.SystemMessageList;
import com.welratec.reader.ui.entity.magazine.Issue;

import java.util.List;

public class SystemMessageAdapter extends BaseRecyclerAdapter {

    private final static String SPLIT_DELIMITER = "@#SPLIT#@";
    private Context context;
    /**
     * Read once when the adapter is built, then passed to every article-detail launch triggered by
     * a click.
     */
    private final String currentUserId;

    public SystemMessageAdapter(Context context, List items) {
        super(context, items);
        this.context = context;
        currentUserId = AppContext.getInstance().getUserId();
    }

    /**
     * The cast holds because onCreateViewHolder only ever produces ItemViewHolder instances.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        return inflateViewHolder(parent, type);
    }

    /**
     * attachToRoot is false because RecyclerView adds the row itself; passing parent still lets
     * the row root's layout params be resolved.
     */
    public ItemViewHolder inflateViewHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_systemmessage, parent, false);
        ItemViewHolder holder = new ItemViewHolder(view);
        return holder;
    }

    public void bindItem(ItemViewHolder itemHolder, int position) {
        // items must hold SystemMessageInfo objects; anything else fails this cast.
        final SystemMessageList.SystemMessageInfo messageInfo = (SystemMessageList.SystemMessageInfo) items
                .get(position);
        // A null entry is skipped, so a recycled holder keeps the text it last showed.
        if (messageInfo != null)
            bindMessage(itemHolder, messageInfo, position);

    }

    //根据消息的类型进行不同的展示
    private void bindMessage(ItemViewHolder itemHolder, SystemMessageList.SystemMessageInfo info, int position) {
        // The type is compared as a string, so values such as "01" or " 1" fall to the default,
        // and a null type makes the switch throw a NullPointerException.
        switch (info.getSysMsgType()) {
            case "1":
                bindTypeOne(itemHolder, info);
                break;
            case "2":
                bindTypeTwo(itemHolder, info);
                break;
            case "3":
                bindTypeThree(itemHolder, info);
                break;
            case "4":
                bindTypeFour(itemHolder, info);
                break;
            case "5":
                bindTypeFive(itemHolder, info);
                break;
            case "6":
                bindTypeSix(itemHolder, info);
                break;
            case "7":
                bindTypeSeven(itemHolder, info);
                break;
            case "8":
                bindTypeEight(itemHolder, info);
                break;
            case "9":
                bindTypeNine(itemHolder, info);
                break;
            case "10":
                bindTypeTen(itemHolder, info);
                break;
            case "11":
                bindTypeEleven(itemHolder, info);
                break;
            case "12":
                bindTypeTwelve(itemHolder, info);
                break;
            default:
                // Unknown types show the raw message, delimiters included, with no spans.
                itemHolder.tvMessage.setText(info.getSysMsg());
                break;
        }
    }

    /**
     * type = 1
     */
    private void bindTypeOne(ItemViewHolder itemHolder, SystemMessageList.SystemMessageInfo info) {
        // Only segment 1 becomes a link. With sysMsg "ab@#SPLIT#@cde@#SPLIT#@f", msgs is ["ab",
        // "cde", "f"] and the shown text is "abcdef". The span then covers offsets 2 to 5, which
        // is "cde".
        String[] msgs = info.getSysMsg().split(SPLIT_DELIMITER);
        // Spans are set on this delimiter-free text, so their offsets must be counted in segments
        // and never in the raw sysMsg.
        String strTotal = joinSegments(msgs);
        SpannableStringBuilder spanString = new SpannableStringBuilder(strTotal);
        // Without LinkMovementMethod the TextView does not pass taps to a ClickableSpan, so the
        // link would render but never fire.
        itemHolder.tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        StringBuilder msgStrBuilder = new StringBuilder();
        // msgStrBuilder holds exactly the segments before i, so its length is where segment i
        // starts in strTotal. The span must be set before msgs[i] is appended, or it would start
        // at the following segment. A message with only one segment never reaches i == 1 and gets
        // no span.
        for (int i = 0; i < msgs.length; i++) {
            if (i == 1)
                spanString.setSpan(new ClickableMessageSpan(info, i), msgStrBuilder.length(), msgStrBuilder.length() +
                        msgs[1].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            msgStrBuilder.append(msgs[i]);
        }
        itemHolder.tvMessage.setText(spanString);
    }

    /**
     * type 2 内容一变黑粗体
     */
    private void bindTypeTwo(ItemViewHolder itemHolder, SystemMessageList.SystemMessageInfo info) {
        // Segment 1 is drawn bold and black, and segment 3 is the link; segments 0, 2 and any
        // after 3 stay plain. With fewer than four segments, the later spans are simply not set.
        String[] msgs = info.getSysMsg().split(SPLIT_DELIMITER);
        String strTotal = joinSegments(msgs);
        SpannableStringBuilder spanString = new SpannableStringBuilder(strTotal);
        itemHolder.tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        StringBuilder msgStrBuilder = new StringBuilder();
        for (int i = 0; i < msgs.length; i++) {
            if (i == 1) {
                // The INCLUSIVE and EXCLUSIVE flags only matter when text is later inserted at a
                // span edge; this builder is not edited after its spans are set, so both render
                // the same here.
                spanString.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), msgStrBuilder.length(), msgStrBuilder
                        .length() + msgs[1].length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spanString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_000000)),
                        msgStrBuilder.length(), msgStrBuilder.length() + msgs[1].length(), Spanned
                                .SPAN_INCLUSIVE_INCLUSIVE);
            }
            if (i == 3)
                spanString.setSpan(new ClickableMessageSpan(info, i), msgStrBuilder.length(), msgStrBuilder.length() +
                        msgs[3].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            msgStrBuilder.append(msgs[i]);
        }
        itemHolder.tvMessage.setText(spanString);
    }

    /**
     * type = 3
     */
    private void bindTypeThree(ItemViewHolder itemHolder, SystemMessageList.SystemMessageInfo info) {
        // Segments 1 and 5 are both links and segment 3 is bold black. Each ClickableMessageSpan
        // carries its own index, so the click handler can tell the links apart: 1 opens the
        // article, 5 opens the issue.
        String[] msgs = info.getSysMsg().split(SPLIT_DELIMITER);
        String strTotal = joinSegments(msgs);
        SpannableStringBuilder spanString = new SpannableStringBuilder(strTotal);
        itemHolder.tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        StringBuilder msgStrBuilder = new StringBuilder();
        for (int i = 0; i < msgs.length; i++) {
            if (i == 1) {
                spanString.setSpan(new ClickableMessageSpan(info, i), msgStrBuilder.length(), msgStrBuilder.length() +
                        msgs[1].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (i == 3) {
                spanString.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), msgStrBuilder.length(), msgStrBuilder
                        .length() + msgs[3].length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spanString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_000000)),
                        msgStrBuilder.length(), msgStrBuilder.length() + msgs[3].length(), Spanned
                                .SPAN_INCLUSIVE_INCLUSIVE);
            }
            if (i == 5)
                spanString.setSpan(new ClickableMessageSpan(info, i), msgStrBuilder.length(), msgStrBuilder.length() +
                        msgs[5].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            msgStrBuilder.append(msgs[i]);
        }
        itemHolder.tvMessage.setText(spanString);
    }

    /**
     * type = 4
     */
    private void bindTypeFour(ItemViewHolder itemHolder, SystemMessageList.SystemMessageInfo info) {
        // Same span layout as type one: only segment 1 is a link, and the click handler routes it
        // to the issue-creation screen.
        String[] msgs = info.getSysMsg().split(SPLIT_DELIMITER);
        String strTotal = joinSegments(msgs);
        SpannableStringBuilder spanString = new SpannableStringBuilder(strTotal);
        itemHolder.tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        StringBuilder msgStrBuilder = new StringBuilder();
        for (int i = 0; i < msgs.length; i++) {
            if (i == 1)
                spanString.setSpan(new ClickableMessageSpan(info, i), msgStrBuilder.length(), msgStrBuilder.length() +
                        msgs[1].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            msgStrBuilder.append(msgs[i]);
        }
        itemHolder.tvMessage.setText(spanString);
    }

    /**
     * type = 5
     */
    private void bindTypeFive(ItemViewHolder itemHolder, SystemMessageList.SystemMessageInfo info) {
        // Segment 1 is bold black and segment 3 is a link that opens the issue.
        String[] msgs = info.getSysMsg().split(SPLIT_DELIMITER);
        String strTotal = joinSegments(msgs);
        SpannableStringBuilder spanString = new SpannableStringBuilder(strTotal);
        itemHolder.tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        StringBuilder msgStrBuilder = new StringBuilder();
        for (int i = 0; i < msgs.length; i++) {
            if (i == 1) {
                spanString.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), msgStrBuilder.length(), msgStrBuilder
                        .length() + msgs[1].length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spanString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_000000)),
                        msgStrBuilder.length(), msgStrBuilder.length() + msgs[1].length(), Spanned
                                .SPAN_INCLUSIVE_INCLUSIVE);
            }
            if (i == 3)
                spanString.setSpan(new ClickableMessageSpan(info, i), msgStrBuilder.length(), msgStrBuilder.length() +
                        msgs[3].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            msgStrBuilder.append(msgs[i]);
        }
        itemHolder.tvMessage.setText(spanString);
    }

    /**
     * type = 6 内容一内容三
     */
    private void bindTypeSix(ItemViewHolder itemHolder, SystemMessageList.SystemMessageInfo info) {
        // Two links in one message: segment 1 opens the issue and segment 3 opens the article.
        String[] msgs = info.getSysMsg().split(SPLIT_DELIMITER);
        String strTotal = joinSegments(msgs);
        SpannableStringBuilder spanString = new SpannableStringBuilder(strTotal);
        itemHolder.tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        StringBuilder msgStrBuilder = new StringBuilder();
        for (int i = 0; i < msgs.length; i++) {
            if (i == 1)
                spanString.setSpan(new ClickableMessageSpan(info, i), msgStrBuilder.length(), msgStrBuilder.length() +
                        msgs[1].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (i == 3)
                spanString.setSpan(new ClickableMessageSpan(info, i), msgStrBuilder.length(), msgStrBuilder.length() +
                        msgs[3].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            msgStrBuilder.append(msgs[i]);
        }
        itemHolder.tvMessage.setText(spanString);
    }

    /**
     * type = 7
     */
    private void bindTypeSeven(ItemViewHolder itemHolder, SystemMessageList.SystemMessageInfo info) {
        // Spans match type five: segment 1 is bold black and segment 3 is a link that opens the
        // issue.
        String[] msgs = info.getSysMsg().split(SPLIT_DELIMITER);
        String strTotal = joinSegments(msgs);
        SpannableStringBuilder spanString = new SpannableStringBuilder(strTotal);
        itemHolder.tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        StringBuilder msgStrBuilder = new StringBuilder();
        for (int i = 0; i < msgs.length; i++) {
            if (i == 1) {
                spanString.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), msgStrBuilder.length(), msgStrBuilder
                        .length() + msgs[1].length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spanString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_000000)),
                        msgStrBuilder.length(), msgStrBuilder.length() + msgs[1].length(), Spanned
                                .SPAN_INCLUSIVE_INCLUSIVE);
            }
            if (i == 3)
                spanString.setSpan(new ClickableMessageSpan(info, i), msgStrBuilder.length(), msgStrBuilder.length() +
                        msgs[3].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            msgStrBuilder.append(msgs[i]);
        }
        itemHolder.tvMessage.setText(spanString);
    }

    /**
     * type = 8 内容一
     */
    private void bindTypeEight(ItemViewHolder itemHolder, SystemMessageList.SystemMessageInfo info) {
        // Only segment 1 is a link, and a click on it opens the issue.
        String[] msgs = info.getSysMsg().split(SPLIT_DELIMITER);
        String strTotal = joinSegments(msgs);
        SpannableStringBuilder spanString = new SpannableStringBuilder(strTotal);
        itemHolder.tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        StringBuilder msgStrBuilder = new StringBuilder();
        for (int i = 0; i < msgs.length; i++) {
            if (i == 1)
                spanString.setSpan(new ClickableMessageSpan(info, i), msgStrBuilder.length(), msgStrBuilder.length() +
                        msgs[1].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            msgStrBuilder.append(msgs[i]);
        }
        itemHolder.tvMessage.setText(spanString);
    }

    /**
     * type = 9
     */
    private void bindTypeNine(ItemViewHolder itemHolder, SystemMessageList.SystemMessageInfo info) {
        // Segment 1 is bold black, segment 3 gets its own colour span plus a link that opens the
        // issue, and segment 4 is black.
        String[] msgs = info.getSysMsg().split(SPLIT_DELIMITER);
        String strTotal = joinSegments(msgs);
        SpannableStringBuilder spanString = new SpannableStringBuilder(strTotal);
        itemHolder.tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        StringBuilder msgStrBuilder = new StringBuilder();
        for (int i = 0; i < msgs.length; i++) {
            if (i == 1) {
                spanString.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), msgStrBuilder.length(), msgStrBuilder
                        .length() + msgs[1].length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spanString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_000000)),
                        msgStrBuilder.length(), msgStrBuilder.length() + msgs[1].length(), Spanned
                                .SPAN_INCLUSIVE_INCLUSIVE);
            }
            if (i == 3) {
                // Both this ForegroundColorSpan and the link's updateDrawState set the text colour
                // on segment 3.
                spanString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_019FE6)),
                        msgStrBuilder.length(), msgStrBuilder.length() + msgs[3].length(), Spanned
                                .SPAN_EXCLUSIVE_EXCLUSIVE);
                spanString.setSpan(new ClickableMessageSpan(info, i), msgStrBuilder.length(), msgStrBuilder.length() +
                        msgs[3].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // msgStrBuilder already includes segment 3 at this point, so the black span on segment
            // 4 starts exactly where the link ends.
            if (i == 4)
                spanString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_000000)),
                        msgStrBuilder.length(), msgStrBuilder.length() + msgs[4].length(), Spanned
                                .SPAN_INCLUSIVE_INCLUSIVE);

            msgStrBuilder.append(msgs[i]);
        }
        itemHolder.tvMessage.setText(spanString);
    }

    /**
     * type = 10
     */
    private void bindTypeTen(ItemViewHolder itemHolder, SystemMessageList.SystemMessageInfo info) {
        // Only colour spans are set: segment 1 in color_019FE6 and segment 2 in black. There are
        // no links, and the type 10 click handler is empty, so nothing in this row reacts to taps.
        String[] msgs = info.getSysMsg().split(SPLIT_DELIMITER);
        String strTotal = joinSegments(msgs);
        SpannableStringBuilder spanString = new SpannableStringBuilder(strTotal);
        itemHolder.tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        StringBuilder msgStrBuilder = new StringBuilder();
        for (int i = 0; i < msgs.length; i++) {
            if (i == 1) {
                spanString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_019FE6)),
                        msgStrBuilder.length(), msgStrBuilder.length() + msgs[1].length(), Spanned
                                .SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (i == 2)
                spanString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_000000)),
                        msgStrBuilder.length(), msgStrBuilder.length() + msgs[2].length(), Spanned
                                .SPAN_INCLUSIVE_INCLUSIVE);
            msgStrBuilder.append(msgs[i]);
        }
        itemHolder.tvMessage.setText(spanString);
    }

    /**
     * type = 11
     */
    private void bindTypeEleven(ItemViewHolder itemHolder, SystemMessageList.SystemMessageInfo info) {
        // Builds the text by appending segments one at a time instead of joining them first, so
        // offsets come from the builder's current length.
        String[] msgs = info.getSysMsg().split(SPLIT_DELIMITER);

        SpannableStringBuilder spanString = new SpannableStringBuilder();
        itemHolder.tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        for (int i = 0; i < msgs.length; i++) {
            String s = msgs[i];
            spanString.append(s);
            if (i == 1) {
                int colorBlue = ContextCompat.getColor(context, R.color.color_019FE6);
                // After segment 1 is appended, the builder ends with it, so the span runs from
                // length minus its length to length. With ["ab", "cde"] that is 2 to 5. Only
                // segment 1 is coloured and no links are set.
                spanString.setSpan(new ForegroundColorSpan(colorBlue), spanString.length() - s.length(), spanString
                        .length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        itemHolder.tvMessage.setText(spanString);
    }

    /**
     * type = 12
     */
    private void bindTypeTwelve(ItemViewHolder itemHolder, SystemMessageList.SystemMessageInfo info) {
        // Type 12 renders exactly like type 11, and dispatchClick does nothing for either.
        bindTypeEleven(itemHolder, info);
    }

    /**
     * 数组转字符串
     */
    private String joinSegments(String[] msgs) {
        // Concatenates the segments in order with no separator, giving the text all span offsets
        // are measured against.
        StringBuilder strbuilder = new StringBuilder();
        for (String msg : msgs) {
            strbuilder.append(msg);
        }
        return strbuilder.toString();
    }

    /**
     * Holds the row views of list_item_systemmessage; tvMessage is the only one this adapter
     * writes to.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_message)
        TextView tvMessage;
        @Bind(R.id.bottom_line)
        View bottomLine;
        @Bind(R.id.ll_item_root)
        LinearLayout llItemRoot;

        public ItemViewHolder(View view) {
            super(view);
            // Fills the @Bind fields from the row view; this has to happen before bindItem touches
            // tvMessage.
            ButterKnife.bind(this, view);
        }
    }


    /**
     * 为系统消息里面提到的字触发点击事件，获取对应的动作
     */
    @NBSInstrumented
    private class ClickableMessageSpan extends ClickableSpan {
        /**
         * The message and segment index this link belongs to. position indexes the split segments,
         * not the adapter, and the click handlers compare it against the same indexes the binders
         * used.
         */
        private SystemMessageList.SystemMessageInfo messageInfo;
        private int position;

        public ClickableMessageSpan(SystemMessageList.SystemMessageInfo messageInfo, int position) {
            this.messageInfo = messageInfo;
            this.position = position;
        }

        @Override
        public void onClick(View widget) {
            // The networkbench enter and exit calls bracket the dispatch; exit runs only if
            // dispatchClick returns normally.
            NBSEventTraceEngine.onClickEventEnter(widget, this);
            dispatchClick(messageInfo, position);
            NBSEventTraceEngine.onClickEventExit();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Replaces the default link look: every link in these messages is drawn in
            // color_009fe5 and underlined, whatever the type.
            ds.setColor(context.getResources().getColor(R.color.color_009fe5));
            ds.setUnderlineText(true);
        }

        /**
         * 分发，针对不同的消息类型，以及该消息的某个位点，获取相应的动作
         */
        private void dispatchClick(SystemMessageList.SystemMessageInfo messageInfo, int position) {
            // Switches on the type string again rather than on a value fixed at bind time. Types
            // with no case, and types 10, 11 and 12, do nothing on click.
            switch (messageInfo.getSysMsgType()) {
                case "1":
                    handleTypeOneClick(messageInfo, position);
                    break;
                case "2":
                    handleTypeTwoClick(messageInfo, position);
                    break;
                case "3":
                    handleTypeThreeClick(messageInfo, position);
                    break;
                case "4":
                    handleTypeFourClick(messageInfo, position);
                    break;
                case "5":
                    handleTypeFiveClick(messageInfo, position);
                    break;
                case "6":
                    handleTypeSixClick(messageInfo, position);
                    break;
                case "7":
                    handleTypeSevenClick(messageInfo, position);
                    break;
                case "8":
                    handleTypeEightClick(messageInfo, position);
                    break;
                case "9":
                    handleTypeNineClick(messageInfo, position);
                    break;
                case "10":
                    handleTypeTenClick(messageInfo, position);
                    break;
                case "11":
                    break;
                case "12":
                    break;
            }
        }

        private void handleTypeOneClick(SystemMessageList.SystemMessageInfo messageInfo, int position) {
            // Type 1's only link is segment 1, which opens the article for the current user. The
            // last argument to start depends on the type: 0 here and for type 6, 2 for type 2, and
            // 3 for type 3.
            if (position == 1)
                ArticleDetailsActivity.start(SystemMessageAdapter.this.context, currentUserId, messageInfo.getArticleId(),
                        1, 0);
        }

        private void handleTypeTwoClick(SystemMessageList.SystemMessageInfo messageInfo, int position) {
            if (position == 3)
                ArticleDetailsActivity.start(SystemMessageAdapter.this.context, currentUserId, messageInfo.getArticleId(),
                        1, 2);
        }

        private void handleTypeThreeClick(SystemMessageList.SystemMessageInfo messageInfo, int position) {
            if (position == 1)
                ArticleDetailsActivity.start(SystemMessageAdapter.this.context, currentUserId, messageInfo.getArticleId(),
                        1, 3);
            // The two checks are independent because each span carries a single index: segment 1
            // opens the article and segment 5 opens the issue.
            if (position == 5)
                openIssue(messageInfo);

        }

        private void handleTypeFourClick(SystemMessageList.SystemMessageInfo messageInfo, int position) {
            // Casts context to Activity, so this link needs an adapter built with an Activity; any
            // other Context makes the cast throw.
            if (position == 1)
                CreateIssueActivity.start((Activity) context, messageInfo.getJournalId(), messageInfo.getIssueId());
        }

        private void handleTypeFiveClick(SystemMessageList.SystemMessageInfo messageInfo, int position) {
            if (position == 3)
                openIssue(messageInfo);
        }

        private void handleTypeSixClick(SystemMessageList.SystemMessageInfo messageInfo, int position) {
            // Segment 1 opens the issue and segment 3 opens the article, matching the two links
            // bindTypeSix sets.
            if (position == 1)
                openIssue(messageInfo);
            if (position == 3)
                ArticleDetailsActivity.start(SystemMessageAdapter.this.context, currentUserId, messageInfo.getArticleId(),
                        1, 0);
        }

        private void handleTypeSevenClick(SystemMessageList.SystemMessageInfo messageInfo, int position) {
            // Matches bindTypeSeven, whose only link is segment 3.
            if (position == 3)
                openIssue(messageInfo);
        }

        private void handleTypeEightClick(SystemMessageList.SystemMessageInfo messageInfo, int position) {
            // Matches bindTypeEight, whose only link is segment 1.
            if (position == 1)
                openIssue(messageInfo);
        }

        private void handleTypeNineClick(SystemMessageList.SystemMessageInfo messageInfo, int position) {
            // Segment 3 is the only link bindTypeNine sets.
            if (position == 3)
                openIssue(messageInfo);
        }

        /**
         * bindTypeTen sets no links, so this handler is never reached through a span.
         */
        private void handleTypeTenClick(SystemMessageList.SystemMessageInfo messageInfo, int position) {


        }

        /**
         * 用于打开月刊
         */
        private void openIssue(SystemMessageList.SystemMessageInfo messageInfo) {
            // Builds a bare Issue that holds only the journal id as its id and the message's issue
            // id as its period id, then hands it to IssueNavigator with the adapter's context.
            Issue issue = new Issue();
            issue.setId(messageInfo.getJournalId());
            issue.setCurPeroidID(messageInfo.getIssueId());
            IssueNavigator.openIssue(context, issue);

        }

    }
}
