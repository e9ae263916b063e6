/*
 * Plain-text variant of the message adapter that holds items as Object and renders each one as a
 * String in a single text view. Rows are reused through a ViewHolder kept in the row tag, as in
 * TmkEngineResponseMsgAdapter. Unlike that adapter, it has no session lookup and no per-side
 * colour or alignment.
 */
package co.rendania.example;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import co.rendania.speech.R;

import java.util.ArrayList;
import java.util.List;

public class TmkEngineResponseMsgAdapterDeprecated extends BaseAdapter {
    public interface OnMsgClickListener {
        void onDetail(Object msg);
        void onMark(Object msg);
    }

    public void clearConnectedMsg() {
        
    }

    public void clearScanMsg() {

    }

    public static class ViewHolder {
        TextView txt_name;
        TextView txt_log;
    }

    private final Context context;
    private final List<Object> msgList = new ArrayList<>();
    private OnMsgClickListener mListener;

    public TmkEngineResponseMsgAdapterDeprecated(Context context) {
        this.context = context;
    }
    /**
     * Accepts any object, but getView casts each item to String, so only strings can be shown
     * without a ClassCastException.
     */
    public void addMsg(Object msg) {msgList.add(msg);}
    public void removeMsg(Object msg) {}
    public void clear() {
        clearConnectedMsg();
        clearScanMsg();
    }
    
    @Override
    public int getCount() {
        return msgList.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if (position >= msgList.size()) return null;
        return msgList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (null != convertView) {
            // A recycled row must be one inflated by this method, since only those rows carry the
            // ViewHolder tag read back here.
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = View.inflate(context, R.layout.tmkengine_adapter_msg, null);
            holder = new ViewHolder();
            convertView.setTag(holder);
            holder.txt_name = (TextView) convertView.findViewById(R.id.txt_name);
            holder.txt_log = (TextView) convertView.findViewById(R.id.txt_log);
        }


        Object msg = getItem(position);
        if(msg != null) {
            // txt_name is hidden on every filled row, which leaves the log view as the only
            // visible text.
            holder.txt_name.setVisibility(View.GONE);
            holder.txt_log.setText((String)msg);
        }

        return convertView;
    }




    public void setOnMsgClickListener(OnMsgClickListener listener) {
        this.mListener = listener;
    }
}
