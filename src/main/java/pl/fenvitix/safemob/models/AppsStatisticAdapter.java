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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import timber.log.Timber;

import pl.fenvitix.data.models.PackageTimeTupleSum;
import pl.fenvitix.data.models.configuration.Application;
import pl.fenvitix.safemob.R;
import pl.fenvitix.safemob.utils.AppIconHelperV26;

/**
 * Lists per-package active time, using each package's display name, a round icon and a bar.
 */
public class AppsStatisticAdapter extends RecyclerView.Adapter {
    private final List<PackageTimeTupleSum> activeApps;
    private final Context applicationContext;
    private final List<Application> applications;
    /**
     * Starts at 1, so the bar's share computed in onBindViewHolder never divides by zero. This
     * holds even when the list is empty or every entry has zero seconds.
     */
    private Integer wholeTime = 1;
    private final SharedPreferences sharedPreferences;
    public static final String DOWNLOAD_APPLICATION_ICON = "https://api.appservice.example:443/t/appservice.example/parctrl/1.0.0/downloadApplicationIcon?applicationName=";

    public AppsStatisticAdapter(List<PackageTimeTupleSum> activeApps, Context applicationContext, List<Application> applications, SharedPreferences sharedPreferences) {
        this.activeApps = activeApps;
        this.applicationContext = applicationContext;
        this.applications = applications;
        setHasStableIds(true);
        this.sharedPreferences = sharedPreferences;
        // wholeTime ends as the largest active time, so the biggest entry maps to 1.0. For
        // example, with 300 and 120 seconds, the second entry's bar is 0.4 of the full width.
        for (PackageTimeTupleSum activeApp : activeApps) {
            if (wholeTime < activeApp.getActiveSeconds()) {
                wholeTime = activeApp.getActiveSeconds();
            }
        }
    }

    @Override
    public int getItemCount() {
        return activeApps.size();
    }

    @Override
    public long getItemId(int position) {
        return activeApps.get(position).getPackageName().hashCode();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        PackageTimeTupleSum packageTimeTupleSum = activeApps.get(i);

        // The fallback label is the name stored in sharedPreferences under the package name, or
        // the package name itself; it is written first, so a row has a name even with no
        // applications. A match overwrites it and stops the loop.
        ((TextView) viewHolder.itemView.findViewById(R.id.number)).setText(sharedPreferences.getString(packageTimeTupleSum.getPackageName(), packageTimeTupleSum.getPackageName()));
        for (Application application : applications) {
            if (application.getName().equals(packageTimeTupleSum.getPackageName())) {
                ((TextView) viewHolder.itemView.findViewById(R.id.number)).setText(application.getDisplayName());
                break;
            }
        }
        // Integer division by 60 picks the unit. 90 seconds shows "1 min" and 45 seconds shows "45
        // sek".
        if (Integer.parseInt(String.valueOf(packageTimeTupleSum.getActiveSeconds())) / 60 > 0) {
            ((TextView) viewHolder.itemView.findViewById(R.id.time)).setText((Integer.parseInt(String.valueOf(packageTimeTupleSum.getActiveSeconds())) / 60) + " min");
        } else {
            ((TextView) viewHolder.itemView.findViewById(R.id.time)).setText(Integer.parseInt(String.valueOf(packageTimeTupleSum.getActiveSeconds())) + " sek");
        }
        final ViewGroup.LayoutParams params = viewHolder.itemView.findViewById(R.id.bar).getLayoutParams();
        // A download still pending for the recycled view is cancelled and its icon cleared, so the
        // "all" row, which gets no icon lookup, and an unknown package show none.
        Picasso.with(applicationContext).cancelRequest((ImageView) viewHolder.itemView.findViewById(R.id.right_icon));
        ((ImageView) viewHolder.itemView.findViewById(R.id.right_icon)).setImageDrawable(null);
        if (!packageTimeTupleSum.getPackageName().equals("all")) {
            try {
                BitmapDrawable icon = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    icon = new BitmapDrawable(applicationContext.getResources(), AppIconHelperV26.getAppIcon(applicationContext.getPackageManager(), packageTimeTupleSum.getPackageName()));
                } else if (applicationContext.getPackageManager().getApplicationIcon(packageTimeTupleSum.getPackageName()) instanceof BitmapDrawable) {
                    icon = (BitmapDrawable) applicationContext.getPackageManager().getApplicationIcon(packageTimeTupleSum.getPackageName());
                }
                // A missing local icon is downloaded by package name, with the system default icon
                // shown until the download finishes.
                if (icon == null || icon.getBitmap() == null) {
                    Picasso.with(applicationContext)
                        .load(DOWNLOAD_APPLICATION_ICON + packageTimeTupleSum.getPackageName())
                        .placeholder(android.R.drawable.sym_def_app_icon)
                        .into((ImageView) viewHolder.itemView.findViewById(R.id.right_icon));
                } else {
                    Bitmap bitmap = toOvalBitmap(icon.getBitmap());
                    ((ImageView) viewHolder.itemView.findViewById(R.id.right_icon)).setImageBitmap(bitmap);
                }
            } catch (PackageManager.NameNotFoundException e) {
                // An unknown package is only logged, and the row shows no icon.
                e.printStackTrace();
                Timber.d("package not found");
            }

        }
        final double percent = (double) Integer.parseInt(String.valueOf(packageTimeTupleSum.getActiveSeconds())) / (double) wholeTime;
        Timber.d("percent " + percent);

        viewHolder.itemView.findViewById(R.id.bar).getViewTreeObserver().addOnGlobalLayoutListener(
            new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself first, so it runs only once per layout pass
                    // after binding. The bar's container keeps the full width, also when a
                    // recycled bar was narrowed before.
                    viewHolder.itemView.findViewById(R.id.bar).getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    params.width = (int) (((View) viewHolder.itemView.findViewById(R.id.bar).getParent()).getWidth() * percent);
                    viewHolder.itemView.findViewById(R.id.bar).setLayoutParams(params);
                }
            });


        Timber.d("HomeChildFragment bind :" + packageTimeTupleSum.getPackageName());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.app_activ_statistic_item, viewGroup, false);
        return new AppsStatisticHolder(view);
    }


    /**
     * Returns a bitmap the same size as the input, with only a circle painted on it. The circle's
     * diameter is the shorter side and it sits at the top-left. A 100x80 icon gets a circle of
     * radius 40 centred at (40, 40), and the rest stays unpainted.
     */
    public Bitmap toOvalBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int oval = Math.min(width, height);

        Bitmap output = Bitmap.createBitmap(width, height, bitmap.getConfig());
        Canvas canvas = new Canvas(output);

        Paint paint = new Paint();
        // CLAMP repeats edge pixels, but the circle never extends past the source bounds.
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        canvas.drawCircle(oval / 2f, oval / 2f, oval / 2f, paint);
        return output;
    }


    public static class AppsStatisticHolder extends RecyclerView.ViewHolder {
        public AppsStatisticHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
