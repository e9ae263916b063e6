/*
 * Backs a list view with an in-memory list of TmkEngineResponseMsg entries that callers append
 * with addMsg and look up by session with findMsg. getView reuses rows through a ViewHolder kept
 * in the row's tag and writes each message's asr and mt text and tts playing flag into one text
 * view. Messages with isSelf set are shown red and aligned to the end, and the rest black and at
 * the start.
 */
package co.rendania.example;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.rendania.speech.R;

import java.util.ArrayList;
import java.util.List;

public class TmkEngineResponseMsgAdapter extends BaseAdapter {
    public interface OnMsgClickListener {
        void onDetail(TmkEngineResponseMsg msg);
        void onMark(TmkEngineResponseMsg msg);
    }

    public static class ViewHolder {
        TextView txt_name;
        TextView txt_log;
    }

    private final Context context;
    private final List<TmkEngineResponseMsg> msgList = new ArrayList<>();
    private OnMsgClickListener mListener;

    public TmkEngineResponseMsgAdapter(Context context) {
        this.context = context;
    }
    /**
     * Only appends; the list view shows the new row after the caller calls notifyDataSetChanged.
     */
    public void addMsg(TmkEngineResponseMsg msg) {msgList.add(msg);}
    /**
     * Linear scan that returns the first message whose session equals sessionId, or null when none
     * does.
     */
    public TmkEngineResponseMsg findMsg(long sessionId) {
        for (TmkEngineResponseMsg responseMsg : msgList) {
            if (responseMsg.session == sessionId) return responseMsg;
        }
        return null;
    }
    public void removeMsg(TmkEngineResponseMsg msg) {}
    public void clear() {}
    
    @Override
    public int getCount() {
        return msgList.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public TmkEngineResponseMsg getItem(int position) {
        // Positions at or past the end return null, so getView leaves that row as it was; a
        // negative position still throws from ArrayList.get.
        if (position >= msgList.size()) return null;
        return msgList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (null != convertView) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = View.inflate(context, R.layout.tmkengine_adapter_msg, null);
            holder = new ViewHolder();
            convertView.setTag(holder);
            holder.txt_name = (TextView) convertView.findViewById(R.id.txt_name);
            holder.txt_log = (TextView) convertView.findViewById(R.id.txt_log);
        }


        TmkEngineResponseMsg msg = getItem(position);
        if(msg != null) {
            holder.txt_name.setVisibility(View.GONE);
            // For example, asr "hi", mt "salut" and playing true give "hi\nsalut(play)"; a null mt
            // text drops the second line, while a null asr text prints as null.
            holder.txt_log.setText(msg.asr.text + (msg.mt.text != null ? "\n" + msg.mt.text : "") + (msg.tts.isPlaying ? "(play)" : ""));
            // The root of the inflated layout must be a LinearLayout for the gravity cast on the
            // next line to succeed.
            holder.txt_log.setTextColor(msg.isSelf ? Color.RED : Color.BLACK);
            ((LinearLayout)convertView).setGravity(msg.isSelf ? Gravity.END : Gravity.START);
            holder.txt_log.setTextAlignment(msg.isSelf ? View.TEXT_ALIGNMENT_TEXT_END : View.TEXT_ALIGNMENT_TEXT_START);
        }

        return convertView;
    }




    public void setOnMsgClickListener(OnMsgClickListener listener) {
        this.mListener = listener;
    }
}
