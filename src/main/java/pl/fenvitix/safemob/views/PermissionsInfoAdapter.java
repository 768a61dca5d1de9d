/*
 * Shows rows that each pair a name with an icon drawable taken from a second, parallel list.
 * Tapping a row's see-more text opens an AlertDialog, and the row's current position picks what
 * the dialog shows. Position 0 fills all four heading and subtext pairs. Position 1 and every
 * other position show only the first pair, each with its own strings, and hide the other three.
 * add and remove change both lists at the same index so they stay aligned.
 */
package pl.fenvitix.safemob.views;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import java.text.SimpleDateFormat;
import java.util.List;

import pl.fenvitix.safemob.R;

/**
 *  Adapter for permissions info and drawables.
 */

public class PermissionsInfoAdapter extends RecyclerView.Adapter<PermissionsInfoAdapter.ViewHolder> {
    /**
     * values and icons must have equal sizes and the same order, because onBindViewHolder reads
     * both at the same index.
     */
    private List<String> values;
    private List<Drawable> icons;
    private Context ctx;

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public TextView txtHeader;
        public TextView seeMoreInfo;
        public View layout;
        public ImageView icon;

        public ViewHolder(View v) {
            super(v);
            layout = v;
            txtHeader = v.findViewById(R.id.firstLine);
            seeMoreInfo = v.findViewById(R.id.second_line);
            v.setOnClickListener(this);
            icon=v.findViewById(R.id.icon);
        }

        /**
         * A tap on the whole row does nothing; only seeMoreInfo, wired in onBindViewHolder, opens
         * a dialog.
         */
        @Override
        public void onClick(View v) {
        }
    }

    /**
     * position must be from 0 to the current size; both lists are updated before the RecyclerView
     * is notified.
     */
    public void add(int position, String item, Drawable drawable) {
        values.add(position, item);
        icons.add(position, drawable);
        notifyItemInserted(position);
    }

    @Override
    public int  getItemCount(){return values.size();}

    public void remove(int position) {
        values.remove(position);
        icons.remove(position);
        notifyItemRemoved(position);
    }

    public PermissionsInfoAdapter(List<String> values, Context ctx, List<Drawable> icons) {
        this.values = values;
        this.icons = icons;
        this.ctx=ctx;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final String name = values.get(position);
        Drawable drawable = icons.get(position);
        holder.txtHeader.setText(name);
        holder.icon.setBackground(drawable);
        // The listener is replaced on each bind, and the dialog opens for the row's current
        // position, which add and remove shift without a rebind.
        holder.seeMoreInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInfoDialog(holder.getAdapterPosition());

            }
        });

    }

    /**
     * pos chooses a fixed set of strings and is never used to look up values, so the dialog
     * content depends on row order, not on the row's name. For example, pos 2 and pos 7 both reach
     * the last branch. So does NO_POSITION (-1), which comes from a tap during removal.
     */
    public void showInfoDialog(final int pos) {
        SimpleDateFormat sdf = new SimpleDateFormat("MMMM");
        AlertDialog.Builder builder;
        // The app's Dialog_Alert style is applied only on API 21 and above; older devices get the
        // builder's default theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(ctx, R.style.Dialog_Alert);
        }else {
            builder = new AlertDialog.Builder(ctx);
        }


        LayoutInflater inflater = LayoutInflater.from(ctx);
        View dialogView = inflater.inflate(R.layout.info_layout, null);

        final TextView infobox1 = dialogView.findViewById(R.id.text1);
        final TextView infobox2 = dialogView.findViewById(R.id.text2);
        final TextView infobox3 = dialogView.findViewById(R.id.text3);
        final TextView infobox4 = dialogView.findViewById(R.id.text4);

        final TextView subtext1 = dialogView.findViewById(R.id.subtext1);
        final TextView subtext2 = dialogView.findViewById(R.id.subtext2);
        final TextView subtext3 = dialogView.findViewById(R.id.subtext3);
        final TextView subtext4 = dialogView.findViewById(R.id.subtext4);

        // Only position 0 fills all four text and subtext pairs, so the layout's four pairs stay
        // visible here.
        if(pos==0) {
            infobox1.setText(R.string.infosc0);
            subtext1.setText(R.string.subinfo0);

            infobox2.setText(R.string.infosc1);
            subtext2.setText(R.string.subinfo1);

            infobox3.setText(R.string.infosc2);
            subtext3.setText(R.string.subinfo2);

            infobox4.setText(R.string.infosc3);
            subtext4.setText(R.string.subinfo3);
        }else if(pos==1){
            infobox1.setText(R.string.infosce0);
            subtext1.setText(R.string.subinfosce0);

            infobox2.setVisibility(View.GONE);
            subtext2.setVisibility(View.GONE);

            infobox3.setVisibility(View.GONE);
            subtext3.setVisibility(View.GONE);

            infobox4.setVisibility(View.GONE);
            subtext4.setVisibility(View.GONE);

        }else{
            infobox1.setText(R.string.infoscb2);
            subtext1.setText(R.string.subinfoscb2);

            infobox2.setVisibility(View.GONE);
            subtext2.setVisibility(View.GONE);

            infobox3.setVisibility(View.GONE);
            subtext3.setVisibility(View.GONE);

            infobox4.setVisibility(View.GONE);
            subtext4.setVisibility(View.GONE);

        }
        builder.setView(dialogView);
        // Set up the buttons
        builder.setPositiveButton(R.string.exit, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // show() builds and displays the dialog, and getButton returns null until the dialog is
        // created. That is why the button colour is set only after this call.
        AlertDialog dialog = builder.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(ctx,R.color.secondary_orange));
        dialog.setOnShowListener( new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface arg0) {
                ;
            }
        });
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passing the parent with attachToRoot false gives the row layout params from the
        // RecyclerView without adding it; the RecyclerView attaches it itself.
        View v =
                inflater.inflate(R.layout.info_perms_layout, parent, false);
        // Unlike PermissionsAdapter, these holders stay recyclable, so a reused view shows its old
        // text and icon until onBindViewHolder sets new ones.
        return new ViewHolder(v);
    }

}
