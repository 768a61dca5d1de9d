/*
 * Shows a list of names in rows and keeps a matching list of flags that marks each name as granted
 * or not. A granted row gets a check icon and a background chosen by DeviceStateManager.isBSF();
 * any other row gets an arrow icon and a not-selected background. add and remove change both lists
 * at the same index and then notify the RecyclerView. A click on a row is passed through its
 * ViewHolder to the one shared listener, together with the row's current adapter position.
 */
package pl.fenvitix.safemob.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import java.util.List;

import pl.fenvitix.safemob.R;
import pl.fenvitix.safemob.models.RecyclerViewClickListener;
import pl.fenvitix.safemob.utils.DeviceStateManager;

/**
 *  Adapter for permissions.
 */

public class PermissionsAdapter extends RecyclerView.Adapter<PermissionsAdapter.ViewHolder> {
    /**
     * values and granted run in parallel, so index i in each list describes the same row; their
     * sizes must match, because getItemCount reads only values.
     */
    private List<String> values;
    public RecyclerViewClickListener listener;
    private List<Boolean> granted;
    private Context ctx;

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public TextView txtHeader;
        public TextView showMore;
        public View layout;
        public ImageView icon;
        public RelativeLayout mainView;
        private RecyclerViewClickListener mListener;

        public ViewHolder(View v, RecyclerViewClickListener listener) {
            super(v);
            layout = v;
            txtHeader = v.findViewById(R.id.firstLine);
            showMore = v.findViewById(R.id.showMore);
            mListener=listener;
            mainView=v.findViewById(R.id.main);
            v.setOnClickListener(this);
            icon=v.findViewById(R.id.icon);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while a row is being
            // removed, so the listener must handle that value.
            mListener.onClick(v, getAdapterPosition());
        }
    }

    /**
     * Inserts into both lists at the same index so they stay aligned; position must be from 0 to
     * the current size, or List.add throws IndexOutOfBoundsException.
     */
    public void add(int position, String item, boolean allowed) {
        values.add(position, item);
        granted.add(position, allowed);
        notifyItemInserted(position);
    }

    @Override
    public int  getItemCount(){return values.size();}

    /**
     * Removes the same index from both lists before the notify call, so the RecyclerView never
     * sees the two lists at different lengths.
     */
    public void remove(int position) {
        values.remove(position);
        granted.remove(position);
        notifyItemRemoved(position);
    }

    public PermissionsAdapter(List<String> values, List<Boolean>grant, Context ctx, RecyclerViewClickListener listener) {
        this.values = values;
        this.granted = grant;
        this.ctx=ctx;
        this.listener=listener;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final String name = values.get(position);
        holder.txtHeader.setText(name);
        holder.showMore.setVisibility(View.GONE);
        // The Boolean is unboxed here, so every entry in granted must be non-null.
        if(granted.get(position)){
            holder.icon.setImageResource(R.drawable.ic_check);
            holder.mainView.setBackground(ContextCompat.getDrawable(ctx,
                    DeviceStateManager.isBSF()?R.drawable.bg_active:R.drawable.button_background_white));
        }else{
            holder.icon.setImageResource(R.drawable.ic_arrow_ic);
            holder.mainView.setBackground(ContextCompat.getDrawable(ctx,R.drawable.background_item_not_selected));
        }

    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v =
                inflater.inflate(R.layout.permissions_layout, parent, false);
        ViewHolder vh = new ViewHolder(v, listener);
        // Holders are marked not recyclable, so each row's view is used for one binding only and
        // is never reused for another row.
        vh.setIsRecyclable(false);
        return vh;
    }

}
