/*
 * Binds one row per app usage total into a RecyclerView: a name, a time label, a status icon, an
 * app icon and a bar whose width shows use against a scale. Rows whose package matches an
 * Application take its display name, whitelist flag and today's limit. Other rows use a stored
 * name and are scaled against the largest active time found in the constructor. Icons come from
 * the package manager and are cut to a circle by toOvalBitmap, or are fetched over the network
 * when no bitmap is available.
 */
package pl.fenvitix.safemob.models;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import timber.log.Timber;

import pl.fenvitix.data.models.PackageTimeTupleSum;
import pl.fenvitix.data.models.configuration.AccessTime;
import pl.fenvitix.data.models.configuration.Application;
import pl.fenvitix.safemob.R;
import pl.fenvitix.safemob.utils.AppIconHelperV26;
import pl.fenvitix.safemob.utils.DeviceInfo;

public class MostUsedAppsStatisticAdapter extends RecyclerView.Adapter {


    /**
     * Base for remote icon downloads; the package name is appended as the query value without
     * encoding.
     */
    public static final String DOWNLOAD_APPLICATION_ICON = "https://api.parentapp.example:443/t/parentapp.example/parctrl/1.0.0/downloadApplicationIcon?applicationName=";
    private final List<PackageTimeTupleSum> activeApps;
    private final Context applicationContext;
    private final SharedPreferences sharedPreferences;
    private final List<Application> applications;
    /**
     * Largest active seconds across all rows, set in the constructor; starting at 1 keeps it a
     * nonzero divisor even for an empty list or all-zero times.
     */
    private Integer wholeTime = 1;

    public MostUsedAppsStatisticAdapter(List<PackageTimeTupleSum> packageTimeTuples, Context context, List<Application> applications, SharedPreferences sharedPreferences) {
        this.activeApps = packageTimeTuples;
        this.applicationContext = context;
        setHasStableIds(true);
        this.sharedPreferences = sharedPreferences;
        this.applications = applications;

        // Only the maximum is kept, e.g. 300, 1800 and 900 seconds give 1800, so the busiest row
        // without a limit fills its bar.
        for (PackageTimeTupleSum packageTimeTupleSum : activeApps) {
            if (wholeTime < packageTimeTupleSum.getActiveSeconds()) wholeTime = packageTimeTupleSum.getActiveSeconds();
        }
    }

    @Override
    public int getItemCount() {
        return activeApps.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final PackageTimeTupleSum packageTimeTupleSum = activeApps.get(position);

        Application limitApp = null;

        // The name stored in preferences, falling back to the package name, is set first, so a row
        // has a name even with no applications. A match overwrites it with the display name and
        // stops.
        ((TextView) holder.itemView.findViewById(R.id.number)).setText(sharedPreferences.getString(packageTimeTupleSum.getPackageName(), packageTimeTupleSum.getPackageName()));
        for (Application app : applications) {
            // Exact, case-sensitive match of the Application name against the package name; the
            // first match wins.
            if (app.getName().equals(packageTimeTupleSum.getPackageName())) {
                limitApp = app;
                ((TextView) holder.itemView.findViewById(R.id.number)).setText(app.getDisplayName());
                Timber.d("found app limit!");
                break;
            }
        }

        if (limitApp != null) {
            Timber.d("found app limit!");
        } else {
            Timber.d("not found app limit!");
        }
        // Today's limit, when the app has one. It is this row's scale; else the largest active time.
        AccessTime todayLimit = limitApp != null && limitApp.getWeekAccessTime() != null && limitApp.getWeekAccessTime().size() > DeviceInfo.todayInt()
                ? limitApp.getWeekAccessTime().get(DeviceInfo.todayInt()) : null;
        // Scale is in seconds, either today's duration or wholeTime; a duration of 0 marks the app
        // blocked.
        int scale = todayLimit != null ? todayLimit.getDuration() : wholeTime;
        boolean blocked = (scale == 0);
        // Whitelisted apps show the allowed label and no usage count, whatever their limit.
        if (limitApp != null && Boolean.valueOf(limitApp.getWhitelisted())) {
            ((TextView) holder.itemView.findViewById(R.id.time)).setText(R.string.dash_dozwolona);
        } else {
            // Minutes come from integer division, e.g. 3700 seconds shows 61; with no limit the
            // label's denominator is the 1440 minutes of a day, though the bar still scales
            // against wholeTime.
            if (todayLimit == null) {
                ((TextView) holder.itemView.findViewById(R.id.time)).setText(applicationContext.getResources().getString(R.string.dash_limit) + " " + Integer.parseInt(String.valueOf(packageTimeTupleSum.getActiveSeconds())) / 60 + "/1440 min");
            } else {
                ((TextView) holder.itemView.findViewById(R.id.time)).setText(blocked ? applicationContext.getResources().getString(R.string.dash_zablok) : (applicationContext.getResources().getString(R.string.dash_limit) + " " + Integer.parseInt(String.valueOf(packageTimeTupleSum.getActiveSeconds())) / 60 + "/" + scale / 60 + " min"));
            }
        }

        final ViewGroup.LayoutParams params = holder.itemView.findViewById(R.id.bar).getLayoutParams();


        // The aggregate row named "all" gets neither a status icon nor an app icon.
        if (!packageTimeTupleSum.getPackageName().equals("all")) {
            if (limitApp != null && Boolean.valueOf(limitApp.getWhitelisted()))
                ((ImageView) holder.itemView.findViewById(R.id.time_clock)).setImageResource(R.drawable.ic_checked);
            else
                ((ImageView) holder.itemView.findViewById(R.id.time_clock)).setImageResource(blocked ? R.drawable.ic_ban : R.drawable.ic_time);
            BitmapDrawable drawable = null;
            try {
                // API 26 and above go through AppIconHelperV26; older versions take the package
                // manager's drawable only when it is already a BitmapDrawable, otherwise another
                // package's icon is cast instead.
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O)
                    drawable = new BitmapDrawable( applicationContext.getResources(),AppIconHelperV26.getAppIcon(applicationContext.getPackageManager(),packageTimeTupleSum.getPackageName()));
                else
                if (applicationContext.getPackageManager().getApplicationIcon(packageTimeTupleSum.getPackageName()) instanceof BitmapDrawable) {
                    drawable = (BitmapDrawable) applicationContext.getPackageManager().getApplicationIcon(packageTimeTupleSum.getPackageName());

                } else
                    drawable = (BitmapDrawable) applicationContext.getPackageManager().getApplicationIcon("com.calmean.parental.control");

                // With no usable bitmap, Picasso loads the icon from DOWNLOAD_APPLICATION_ICON
                // plus the package name and shows the system default icon meanwhile.
                if (drawable != null && drawable.getBitmap() != null) {
                    Bitmap bitmap = toOvalBitmap(drawable.getBitmap());

                    ((ImageView) holder.itemView.findViewById(R.id.right_icon)).setImageBitmap(bitmap);
                } else {
                    Picasso.with(applicationContext).load(DOWNLOAD_APPLICATION_ICON + packageTimeTupleSum.getPackageName()).placeholder(android.R.drawable.sym_def_app_icon).into(((ImageView) holder.itemView.findViewById(R.id.right_icon)));

                }
            } catch (PackageManager.NameNotFoundException e) {

                // A package that is not installed leaves the icon view as inflated; the rest of
                // the row is still bound.
                Timber.d("package not found");
            }
        }

        // At most the full bar, also for use past a limit or a blocked app's zero limit.
        final double percent = Math.min(1d, (double) Integer.parseInt(String.valueOf(packageTimeTupleSum.getActiveSeconds())) / (double) scale);
        Timber.d("percent " + percent);

        // The bar's measured width is unknown at bind time, so the resize waits for the next
        // layout pass.
        holder.itemView.findViewById(R.id.bar).getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // Removed first so the resize runs once; setLayoutParams starts another layout,
                // which would otherwise call this again and shrink the bar each pass.
                holder.itemView.findViewById(R.id.bar).getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // E.g. a 400-pixel bar at 0.25 becomes 100; zero use over a zero scale gives 0/0,
                // NaN, which the cast turns into 0.
                params.width = (int) (holder.itemView.findViewById(R.id.bar).getWidth() * percent);
                holder.itemView.findViewById(R.id.bar).setLayoutParams(params);
            }
        });
        Timber.d("MostUsedAppsStatisticAdapter bind :" + packageTimeTupleSum.getPackageName());
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_activ_most_item, parent, false);
        final RecyclerView.ViewHolder holder = new AppsStatisticHolder(view);
        // Holders stay out of the recycle pool, so a bound row keeps its own bar width and
        // listener rather than being rebound for another app.
        holder.setIsRecyclable(false);
        return holder;
    }


    public static class AppsStatisticHolder extends RecyclerView.ViewHolder {

        public AppsStatisticHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Paints a circle sized to the shorter side, anchored at the top-left of a same-size copy: a
     * 120x80 icon gets radius 40 centred at (40,40), covering x 0 to 80, so wide images are cut
     * from the left, not centred.
     */
    public Bitmap toOvalBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // the circle's diameter is the shorter side of the image
        int diameter;
        if(width<height) {
            diameter = width;
        }else{
            diameter = height;
        }
        Bitmap output = Bitmap.createBitmap(width, height, bitmap.getConfig());
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        BitmapShader shader = new BitmapShader (bitmap,  Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        paint.setShader(shader);
        paint.setAntiAlias(true); // set anti alias so it smooths
        paint.setFilterBitmap(true);
        paint.setDither(true);


        float radius = diameter / 2.0f; //circle radius
        canvas.drawCircle(radius,radius,radius,paint);

        return output;
    }

}
