/*
 * Shows a list of chat messages in a RecyclerView with two row layouts. Rows from the child app,
 * or rows with no sender group, use the sent layout, and all others use the received layout.
 * onBindViewHolder only sets the delivery label and the day header, and the row content is filled
 * in onViewAttachedToWindow each time a row is attached. Received rows can fetch a photo through
 * the endpoint service and save it to external storage with a notification. They can also download
 * a voice clip into a cache file and play it through one static MediaPlayer that every instance of
 * the adapter shares.
 */
package pl.fenvitix.safemob.models.chat;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.PowerManager;
import android.os.StrictMode;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

import org.joda.time.DateTime;
import org.joda.time.LocalDateTime;

import pl.fenvitix.safemob.R;
import pl.fenvitix.safemob.network.EndpointChatService;

import retrofit.client.Response;

/**
 * The list is read by position throughout, so `getItemCount`, `getItemViewType`, binding and
 * attaching all assume the list does not change between the adapter's notify calls.
 */
public class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = MessageListAdapter.class.getSimpleName();

    /**
     * These two values are the only ones `getItemViewType` returns, and `onCreateViewHolder` maps
     * each one back to its layout.
     */
    private static final int VIEW_TYPE_MESSAGE_SENT = 1;
    private static final int VIEW_TYPE_MESSAGE_RECEIVED = 2;

    /**
     * `mContext` and `activity` both hold the Activity given to the constructor. One is used for
     * resources, dialogs and files, and the other for notifications.
     */
    private Context mContext;
    /**
     * The list is stored as given, not copied, so changes made to it outside the adapter show up
     * here.
     */
    private List<MessageChat> mMessageList;
    private EndpointChatService endpointService;
    private Activity activity;
    private int lastPosition = 0;
    /**
     * The profile picture shown in sent rows and for some received senders. Image fetching also
     * checks whether it is null before using the cached file.
     */
    private Bitmap bitmap;
    private String nickname;
    /**
     * Static, so one player serves every row and every adapter instance. Starting a clip in one
     * row stops the clip playing in any other row.
     */
    private static MediaPlayer mPlayer;
    /**
     * Adapter position of the row whose play button was pressed last. It starts at -1, which means
     * nothing has been played yet.
     */
    private int lastPlayed = -1;

    /**
     * Stores the dependencies and creates the shared player only when none exists yet. Later
     * instances reuse the existing player in whatever state it is in.
     */
    public MessageListAdapter(EndpointChatService endpointService, Activity context, List<MessageChat> messageList, Bitmap bitmap, String childNickname) {
        this.activity = context;
        mContext = context;
        mMessageList = messageList;
        this.bitmap = bitmap;
        this.nickname = childNickname;

        this.endpointService = endpointService;
        if (mPlayer == null) {
            mPlayer = new MediaPlayer();

            // A partial wake lock keeps the CPU running while the player plays with the screen
            // off.
            mPlayer.setWakeMode(context, PowerManager.PARTIAL_WAKE_LOCK);
        }
    }

    /**
     * Reads the string as epoch milliseconds and formats it in the device time zone. The pattern
     * "hh" gives a 12-hour hour, so a time of 13:05:00 becomes "01:05:00". A string that is not a
     * decimal long throws NumberFormatException, and this method does not catch it.
     */
    public static String convertDate(String dateInMilliseconds, String dateFormat) {
        return DateFormat.format(dateFormat, Long.parseLong(dateInMilliseconds)).toString();
    }

    @Override
    public int getItemCount() {
        // The list must not be null here, because its size is read directly.
        return mMessageList.size();
    }

    // Determines the appropriate ViewType according to the sender of the message.
    @Override
    public int getItemViewType(int position) {

        // The match is exact and case-sensitive. "PARENT_APP" or "WATCH" gives RECEIVED, while
        // "CHILD_APP" or a null group gives SENT.
        if (mMessageList != null && mMessageList.get(position) != null && mMessageList.get(position).getSenderPresentationGroup() != null && !mMessageList.get(position).getSenderPresentationGroup().equals("CHILD_APP")) {
            // Messages from any sender other than the child app are shown as received
            return VIEW_TYPE_MESSAGE_RECEIVED;
        } else {
            // Messages from the child app, or without a known sender, are shown as sent
            return VIEW_TYPE_MESSAGE_SENT;
        }
    }

    // Inflates the appropriate layout according to the ViewType.
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        if (viewType == VIEW_TYPE_MESSAGE_SENT) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_message_chat_send, parent, false);
            return new SentMessageHolder(view);
        } else if (viewType == VIEW_TYPE_MESSAGE_RECEIVED) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_message_chat_recive, parent, false);
            return new ReceivedMessageHolder(view);
        }

        // Only reached for a view type other than the two constants, which `getItemViewType` never
        // returns.
        return null;
    }

    // Hides the delivery label and shows the date header only when the day differs from the next message.
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MessageChat message = mMessageList.get(position);
        // Both row layouts must contain `message_delivered`, because the lookup here runs for both
        // view types and `setVisibility` would fail on null.
        TextView deliveredMessage = holder.itemView.findViewById(R.id.message_delivered);
        // Both view types hide the label. `SentMessageHolder.bind` later sets its text but not its
        // visibility, so it stays hidden.
        switch (holder.getItemViewType()) {
            case VIEW_TYPE_MESSAGE_SENT:
                deliveredMessage.setVisibility(View.GONE);
                break;
            case VIEW_TYPE_MESSAGE_RECEIVED:
                deliveredMessage.setVisibility(View.GONE);
                break;
        }
        // The header shows unless the next message is of the same day, so the last item and an
        // item with a null date show it also in a recycled view.
        holder.itemView.findViewById(R.id.text_message_time).setVisibility(View.VISIBLE);
        // The header is compared only with the next item. For example, if positions 0 and 1 fall
        // on one day and position 2 on the next, headers show on rows 1 and 2 but not on row 0.
        if (position < mMessageList.size() - 1) {
            MessageChat nextMessage = mMessageList.get(position + 1);
            if (message.getCreateDate() != null && nextMessage.getCreateDate() != null) {
                try {
                    // The string is parsed as ISO 8601 by Joda. A parse failure lands in the catch
                    // block, and the header stays shown.
                    LocalDateTime dateTime = new DateTime(message.getCreateDate()).toLocalDateTime();
                    LocalDateTime nextDateTime = new DateTime(nextMessage.getCreateDate()).toLocalDateTime();
                    // Both instants are converted to the device time zone before the dates are
                    // compared, so timestamps with different offsets compare by the device's
                    // calendar day.
                    if (dateTime.toLocalDate().equals(nextDateTime.toLocalDate())) {
                        holder.itemView.findViewById(R.id.text_message_time).setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    Timber.d("message parse error show date");
                }
            }

        }

    }

    /**
     * Row content is bound here, not in `onBindViewHolder`. A row scrolled off and back is
     * therefore bound again, which resets its click handlers and, for photo rows, fetches the
     * image again.
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        MessageChat message = null;
        MessageChat nextMessage = null;
        int position = holder.getAdapterPosition();
        message = mMessageList.get(position);
        // `nextMessage` stays null for the last item in the list.
        if ((position + 1) < mMessageList.size()) {
            nextMessage = mMessageList.get(position + 1);
        }
        // The casts match because `onCreateViewHolder` built each holder type from the same view
        // type.
        switch (holder.getItemViewType()) {
            case VIEW_TYPE_MESSAGE_SENT:
                ((SentMessageHolder) holder).bind(message, nextMessage, position);
                break;
            case VIEW_TYPE_MESSAGE_RECEIVED:
                ((ReceivedMessageHolder) holder).bind(message, position);

        }
    }

    /**
     * Holds the views of the sent layout. These are looked up once in the constructor and reused
     * when the holder is recycled.
     */
    public class SentMessageHolder extends RecyclerView.ViewHolder {
        private TextView messageText;
        private TextView timeText;
        private TextView timeMessage;
        private ImageView profileImage;
        private TextView deliveredMessage;
        private ImageView seen;
        private ImageView sent;

        public SentMessageHolder(View itemView) {
            super(itemView);
            messageText = itemView.findViewById(R.id.text_message_body);
            timeText = itemView.findViewById(R.id.text_message_time);
            profileImage = itemView.findViewById(R.id.profile_image);
            deliveredMessage = itemView.findViewById(R.id.message_delivered);
            timeMessage = itemView.findViewById(R.id.time_message_body);
            seen = itemView.findViewById(R.id.seen);
            sent = itemView.findViewById(R.id.sent);
        }

        /**
         * The status label prefers the non-empty `seen` text and shows the seen icon. Otherwise it
         * uses "SENT" or "DELIVERED" from the status. For example, if `seen` is "" and the status
         * is "DELIVERED", the label reads "DELIVERED", the seen icon is hidden and the sent icon
         * is shown.
         */
        public void bind(MessageChat messageSend, MessageChat nextMessage, int position) {
            messageText.setText(messageSend.getMessage());
            profileImage.setImageBitmap(bitmap);
            if (messageSend.seen != null && !messageSend.seen.equals("")) {
                deliveredMessage.setText(messageSend.seen);
                seen.setVisibility(View.VISIBLE);
            } else {


                if (messageSend.status != null && messageSend.status.equals("SENT")) {
                    deliveredMessage.setText("SENT");
                    sent.setVisibility(View.VISIBLE);
                } else if (messageSend.status != null && messageSend.status.equals("DELIVERED")) {
                    deliveredMessage.setText("DELIVERED");
                }
                // In this branch the sent icon ends up visible whatever the status is, including a
                // null status.
                seen.setVisibility(View.GONE);
                sent.setVisibility(View.VISIBLE);
            }
            if (messageSend.getCreateDate() != null) {
                try {
                    // The pattern needs seconds and a numeric offset such as +0100 right after
                    // them. A string without these fails to parse and goes to the catch block.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
                    Date d = formatter.parse(messageSend.getCreateDate());
                    // Joda builds the DateTime in the device time zone, so the fields read below
                    // are local values.
                    DateTime dateTime = new DateTime(d.getTime());

                    String year;
                    String day = "";
                    String min;
                    String month = "";
                    String hour;

                    if (DateUtils.isToday(dateTime.getMillis())) {
                        year = mContext.getString(R.string.today);
                    } else {
                        year = String.valueOf(dateTime.getYear());

                        // Two-digit padding: month 3 becomes "03" and day 7 becomes "07".
                        if (dateTime.getMonthOfYear() < 10) {
                            month = "0" + dateTime.getMonthOfYear();
                        } else {
                            month = String.valueOf(dateTime.getMonthOfYear());
                        }

                        if (dateTime.getDayOfMonth() < 10) {
                            day = "0" + dateTime.getDayOfMonth();
                        } else {
                            day = String.valueOf(dateTime.getDayOfMonth());
                        }
                    }
                    // Hour 9 and minute 5 become "09" and "05", which gives "09:05".
                    if (dateTime.toLocalDateTime().getHourOfDay() < 10) {
                        hour = "0" + dateTime.toLocalDateTime().getHourOfDay();
                    } else {
                        hour = String.valueOf(dateTime.toLocalDateTime().getHourOfDay());
                    }
                    if (dateTime.getMinuteOfHour() < 10) {
                        min = "0" + dateTime.getMinuteOfHour();
                    } else {
                        min = String.valueOf(dateTime.getMinuteOfHour());
                    }
                    // For today, `month` and `day` keep their empty values, so the header shows
                    // only the "today" string. For any other day it shows year, month and day
                    // joined by hyphens.
                    if (!DateUtils.isToday(dateTime.getMillis())) {
                        timeText.setText(year + '-' + month + '-' + day);
                        timeMessage.setText(hour + ':' + min);
                    } else {
                        timeText.setText(year + month + day);
                        timeMessage.setText(hour + ':' + min);
                    }
                } catch (Exception e) {
                    // An unparseable date leaves the time fields unchanged
                }
            } else {
                // Used when there is no ISO date. The numeric `createdAt` is taken as epoch
                // milliseconds and only the time field is set.
                timeMessage.setText(convertDate(String.valueOf(messageSend.getCreatedAt()), "hh:mm:ss"));
            }

        }
    }


    /**
     * Holds the views of the received layout. One row shows a text body, a photo or a voice
     * player, plus an avatar chosen by sender group.
     */
    public class ReceivedMessageHolder extends RecyclerView.ViewHolder {
        private TextView messageText;
        private TextView timeText;
        private TextView nameText;
        private TextView timeMessage;
        private ImageView profileImage;
        private ImageView foto;
        private ImageButton play_button;
        private RelativeLayout media_player;
        private TextView counter;
        /**
         * The uuid of the last voice clip requested through this holder. It is set in `prepare`.
         */
        private String currentlyPrepared = "";
        private LinearLayout message_layout;
        /**
         * Set to false on every bind and whenever a different row's clip is played.
         */
        public Boolean paused;

        public ReceivedMessageHolder(View itemView) {
            super(itemView);

            messageText = itemView.findViewById(R.id.text_message_body);
            timeText = itemView.findViewById(R.id.text_message_time);
            nameText = itemView.findViewById(R.id.text_message_name);
            profileImage = itemView.findViewById(R.id.image_message_profile);
            foto = itemView.findViewById(R.id.foto);
            play_button = itemView.findViewById(R.id.play_button);
            media_player = itemView.findViewById(R.id.media_player);
            counter = itemView.findViewById(R.id.time_counter);
            timeMessage = itemView.findViewById(R.id.time_message_body);
            message_layout = itemView.findViewById(R.id.textMessageLayout);
        }

        /**
         * Writes the bitmap as a quality-100 JPEG named "cc" plus the file name inside a fixed
         * folder on external storage, creating the folder if needed. It then posts a notification
         * that opens the file when tapped. The method returns null only when the path escapes the
         * folder. When compressing or posting fails, the exception is logged and the file Uri is
         * still returned.
         */
        public Uri getImageUri(Context inContext, Bitmap inImage, String fileName, boolean opensimple) {
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Example Hub/cc" + fileName + ".jpeg";
            // For example, a file name of "/../../x" gives folder/cc/../../x.jpeg, which resolves
            // to x.jpeg at the storage root. That is outside the folder, so the method returns
            // null without writing anything.
            if (!isInsideDirectory(new File(Environment.getExternalStorageDirectory(), "Example Hub"), new File(path))) {
                Timber.d("invalid image file name");
                return null;
            }
            // The folder is made on the first save.
            new File(path).getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(path)) {
                inImage.compress(Bitmap.CompressFormat.JPEG, 100, out);
                Intent intent = new Intent();
                intent.setAction(android.content.Intent.ACTION_VIEW);
                File file = new File(path);
                intent.setDataAndType(Uri.fromFile(file), "image/jpeg");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                out.flush();
                out.close();

                NotificationManager mNotificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    try {
                        Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                        m.invoke(null);
                    } catch (Exception e) {
                        Timber.e(e);
                    }
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // From API 26 every notification must name a channel. Calling this again with
                    // the same id reuses the existing channel.
                    NotificationChannel notificationChannel = new NotificationChannel("channel_chat", "channel_chat", NotificationManager.IMPORTANCE_DEFAULT);
                    mNotificationManager.createNotificationChannel(notificationChannel);
                }
                // From API 31 a pending intent must say whether it is mutable.
                PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0,
                        intent, pl.fenvitix.safemob.managers.NotificationManager.immutable(0));

                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(activity, "channel_chat");
                notificationBuilder.setContentTitle(activity.getString(R.string.download_cmplt));
                notificationBuilder.setContentText(file.getName());
                notificationBuilder.setSmallIcon(R.drawable.toolbar_calmean_app);
                notificationBuilder.setContentIntent(pendingIntent);
                Notification notification = notificationBuilder.build();
                // Auto-cancel removes the notification when it is tapped. The fixed id 0 makes
                // each new save replace the previous save notification.
                notification.flags |= Notification.FLAG_AUTO_CANCEL;
                mNotificationManager.notify(0, notification);

            } catch (Exception e) {
                Timber.e(e);
            }
            return Uri.fromFile(new File(path));
        }

        /**
         * Canonical paths resolve ".." and symbolic links before the prefix test. The added
         * separator stops a sibling such as /a/bc/x from matching the directory /a/b, and it makes
         * the directory itself count as outside. An IOException gives false.
         */
        private boolean isInsideDirectory(File dir, File file) {
            try {
                String base = dir.getCanonicalPath() + File.separator;
                return file.getCanonicalPath().startsWith(base);
            } catch (IOException e) {
                return false;
            }
        }

        /**
         * Shows a long snackbar and recolors its text through the Material `snackbar_text` view.
         */
        public void showSnackBar(View v, String val) {
            Snackbar snackbar = Snackbar.make(v, val, Snackbar.LENGTH_LONG);
            View view = snackbar.getView();
            ((TextView) view.findViewById(R.id.snackbar_text)).setTextColor(mContext.getResources().getColor(R.color.icons));
            snackbar.show();
        }

        /**
         * Called on every attach. It replaces the play handler, sets the text or the media view,
         * sets the time labels, and sets the avatar and name.
         */
        public void bind(MessageChat messageReceive, int position) {
            paused = false;
            // The handler captures this bind's message and position, so a later attach of the same
            // holder replaces it with the current row's values.
            play_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The work is posted to the view's message queue, so it runs on the main
                    // thread after the click has been handled.
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            // Every click stops and resets the shared player, so the same message
                            // can be played again. lastPlayed holds an adapter position, where -1
                            // means nothing has been played yet.
                            if (position != lastPlayed) {
                                lastPlayed = position;
                                paused = false;
                            }
                            // Stopping and resetting the shared player clears any clip from any
                            // row before the new clip is downloaded and set as its data source.
                            mPlayer.stop();
                            mPlayer.reset();
                            prepare(messageReceive.getMessageUUID());
                            // When the player is prepared, it shows the length in whole seconds
                            // and starts playing. For example, a duration of 7450 ms shows "7 s".
                            mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    counter.setText((mPlayer.getDuration() / 1000) + " s");
                                    mPlayer.start();
                                }
                            });
                        }
                    });
                }
            });

            // Text takes priority. A message with no text but a mime type gets a placeholder, and
            // a message with neither keeps whatever text the recycled view already had.
            if (messageReceive.getMessage() != null) {
                messageText.setText(messageReceive.getMessage());
            } else if (messageReceive.getMimeType() != null) {
                messageText.setText("player?");
            }

            if (messageReceive.getCreateDate() != null) {
                try {
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm");
                    // Rejects dates that do not start with the expected pattern
                    formatter.parse(messageReceive.getCreateDate());
                    // Joda parses the full ISO string, including its offset, and converts it to
                    // the device time zone. Any failure is logged in the catch block.
                    DateTime dateTime = new DateTime(messageReceive.getCreateDate());
                    String year;
                    String day = "";
                    String min;
                    String month = "";
                    String hour;

                    // Same padding and "today" rule as in `SentMessageHolder.bind`. For example, a
                    // message from earlier today shows only the "today" string as the header and
                    // "HH:mm" as the time.
                    if (DateUtils.isToday(dateTime.getMillis())) {
                        year = mContext.getString(R.string.today);
                    } else {
                        year = String.valueOf(dateTime.getYear());

                        if (dateTime.getMonthOfYear() < 10) {
                            month = "0" + dateTime.getMonthOfYear();
                        } else {
                            month = String.valueOf(dateTime.getMonthOfYear());
                        }

                        if (dateTime.getDayOfMonth() < 10) {
                            day = "0" + dateTime.getDayOfMonth();
                        } else {
                            day = String.valueOf(dateTime.getDayOfMonth());
                        }
                    }
                    if (dateTime.toLocalDateTime().getHourOfDay() < 10) {
                        hour = "0" + dateTime.toLocalDateTime().getHourOfDay();
                    } else {
                        hour = String.valueOf(dateTime.toLocalDateTime().getHourOfDay());
                    }
                    if (dateTime.getMinuteOfHour() < 10) {
                        min = "0" + dateTime.getMinuteOfHour();
                    } else {
                        min = String.valueOf(dateTime.getMinuteOfHour());
                    }
                    if (!DateUtils.isToday(dateTime.getMillis())) {
                        timeText.setText(year + '-' + month + '-' + day);
                        timeMessage.setText(hour + ':' + min);
                    } else {
                        timeText.setText(year + month + day);
                        timeMessage.setText(hour + ':' + min);
                    }
                } catch (Exception e) {
                    Timber.e(e);
                }
            } else {
                // Same fallback as in the sent row: epoch milliseconds in 12-hour form with
                // seconds.
                timeMessage.setText(convertDate(String.valueOf(messageReceive.getCreatedAt()), "hh:mm:ss"));
            }


            // The photo is hidden first, so a recycled holder that showed a photo before does not
            // keep it for a text or voice message.
            foto.setVisibility(View.GONE);
            if (messageReceive.getMimeType() != null) {
                // The match is exact, so only "image/jpg" counts as a photo. A mime type of
                // "image/jpeg" would show the voice player instead.
                if (messageReceive.getMimeType().equals("image/jpg")) {
                    messageText.setVisibility(View.GONE);
                    message_layout.setVisibility(View.GONE);
                    media_player.setVisibility(View.GONE);
                    foto.setVisibility(View.VISIBLE);
                    // This map is local to one bind call and is shared by the click handlers and
                    // the download callback below. It holds at most the one bitmap stored under
                    // this message's uuid.
                    Map<String, Bitmap> bitmaps = new HashMap<>();
                    foto.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Until the download finishes, the map has no entry, so the dialog
                            // opens with an empty image view.
                            if (mContext != null) {
                                // From Lollipop the dialog uses the Material light alert theme,
                                // and on older versions it uses the default builder.
                                AlertDialog.Builder builderDialog = mContext != null ? Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? new AlertDialog.Builder(mContext, android.R.style.Theme_Material_Light_Dialog_Alert) : new AlertDialog.Builder(mContext) : null;
                                View layout = View.inflate(mContext, R.layout.image_view, null);
                                final AlertDialog dialog = builderDialog.setTitle("")
                                        .setView(layout).create();

                                final View buttonClose = layout.findViewById(R.id.buttonClose);
                                buttonClose.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                ((ImageView) layout.findViewById(R.id.image_view)).setImageBitmap(bitmaps.get(messageReceive.getMessageUUID()));
                                layout.findViewById(R.id.rotate).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                });
                                layout.findViewById(R.id.save_button).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Saves the image under the message uuid through
                                        // `getImageUri`. The returned Uri is not used here.
                                        getImageUri(mContext, bitmaps.get(messageReceive.getMessageUUID()), messageReceive.getMessageUUID(), false);
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show();
                            }
                        }
                    });

                    // The request is made on the IO scheduler, and the result is delivered on the
                    // main thread so the callback can update the views directly.
                    endpointService.getChatImage(messageReceive.getMessageUUID())
                            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribeOn(rx.schedulers.Schedulers.io())
                            .subscribe(response -> {
                                try {
                                    InputStream reader = new BufferedInputStream(response.getBody().in());
                                    // The cache file name is built from the message uuid inside
                                    // the app's internal files directory.
                                    String path = mContext.getFilesDir().getAbsolutePath() + "/Title" + messageReceive.getMessageUUID() + ".jpeg";
                                    File file = new File(path);
                                    // The cached file in internal storage is used only when it
                                    // exists, the adapter's profile bitmap is non-null and the
                                    // path stays inside getFilesDir. Otherwise the downloaded
                                    // stream is decoded. The response body is opened and closed
                                    // in either case.
                                    if (file.exists() && bitmap != null && isInsideDirectory(mContext.getFilesDir(), file)) {
                                        // `decodeFile` returns null for a file it cannot decode,
                                        // which leaves the preview empty.
                                        Bitmap myBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                                        bitmaps.put(messageReceive.getMessageUUID(), myBitmap);
                                    } else {
                                        bitmaps.put(messageReceive.getMessageUUID(), BitmapFactory.decodeStream(reader));
                                    }
                                    reader.close();
                                    // Runs on the main thread, so setting the image here is
                                    // allowed.
                                    foto.setImageBitmap(bitmaps.get(messageReceive.getMessageUUID()));
                                    // The payload lets the change keep this holder, so it is not
                                    // attached and bound again, which would fetch the image anew.
                                    notifyItemChanged(position, messageReceive.getMessageUUID());
                                    // Once loaded, the preview shows the loaded image
                                    foto.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            AlertDialog.Builder builderDialog = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? new AlertDialog.Builder(mContext, android.R.style.Theme_Material_Light_Dialog_Alert) : new AlertDialog.Builder(mContext);
                                            View layout = View.inflate(mContext, R.layout.image_view, null);
                                            final AlertDialog dialog = builderDialog.setTitle("")
                                                    .setView(layout).create();

                                            layout.findViewById(R.id.buttonClose).setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    dialog.dismiss();
                                                }
                                            });
                                            // Only the save button writes the image to external
                                            // storage.
                                            ((ImageView) layout.findViewById(R.id.image_view)).setImageBitmap(bitmaps.get(messageReceive.getMessageUUID()));
                                            layout.findViewById(R.id.rotate).setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {

                                                }
                                            });
                                            layout.findViewById(R.id.save_button).setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    getImageUri(mContext, bitmaps.get(messageReceive.getMessageUUID()), messageReceive.getMessageUUID(), false);
                                                    dialog.dismiss();
                                                }
                                            });
                                            dialog.show();
                                        }
                                    });
                                } catch (IOException e) {
                                    Timber.e(e);
                                }
                            }, throwable -> Timber.e(throwable));
                } else {
                    // Any mime type other than "image/jpg" is treated as a voice clip. The text is
                    // hidden and the player controls are shown.
                    messageText.setVisibility(View.GONE);
                    message_layout.setVisibility(View.GONE);
                    media_player.setVisibility(View.VISIBLE);
                }
            } else {
                // Plain text messages need both views reset to visible, because a recycled holder
                // may have hidden them for a media row.
                messageText.setVisibility(View.VISIBLE);
                message_layout.setVisibility(View.VISIBLE);
                media_player.setVisibility(View.GONE);
            }

            // Sender groups other than the four listed, and a null group, show the adapter bitmap
            // when it is set and a generic face otherwise. The name is cleared for all but WATCH.
            nameText.setText("");
            if (messageReceive != null && messageReceive.getSenderPresentationGroup() != null) {
                // The switch on the string uses exact, case-sensitive matching of the group names.
                switch (messageReceive.getSenderPresentationGroup()) {
                    case "PARENT_APP":
                        profileImage.setImageResource(R.drawable.ic_child_black_24dp);
                        break;
                    case "WATCH":
                        if (bitmap != null) {
                            Drawable drawable = new BitmapDrawable(mContext.getResources(), bitmap);
                            profileImage.setImageDrawable(drawable);
                        } else {
                            profileImage.setImageResource(R.drawable.profile_info);
                        }
                        nameText.setText(nickname);
                        break;
                    case "CHILD_APP":
                        profileImage.setImageResource(R.drawable.ic_phonelink_lock_black_24dp);
                        break;
                    case "CONTROL_WEB":
                        profileImage.setImageResource(R.drawable.ic_computer_black_24dp);
                        break;
                    default:
                        if (bitmap != null) {
                            Drawable drawable = new BitmapDrawable(mContext.getResources(), bitmap);
                            profileImage.setImageDrawable(drawable);
                        } else {
                            profileImage.setImageResource(R.drawable.ic_face_black_24dp);
                        }
                        break;
                }
            } else {
                if (bitmap != null) {
                    Drawable drawable = new BitmapDrawable(mContext.getResources(), bitmap);
                    profileImage.setImageDrawable(drawable);
                } else {
                    profileImage.setImageResource(R.drawable.ic_face_black_24dp);
                }
            }
        }


        /**
         * Every clip is downloaded into the same file, playback.mp3, in the external cache, so
         * each play overwrites the last one. The request runs on IO, and the response is handled
         * on a new thread, so the file copy and `setDataSource` run off the main thread. An
         * exception while building the path is logged and nothing is played.
         */
        private void prepare(String uuid) {
            try {
                String path = mContext.getExternalCacheDir().getAbsolutePath() + "/playback.mp3";
                File file = new File(path);
                currentlyPrepared = uuid;

                endpointService.getChatVoice(uuid)
                        .observeOn(rx.schedulers.Schedulers.newThread())
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .subscribe(response -> downloadAndPlay(file, response), this::onPlayFailed);
            } catch (Exception e) {
                Timber.e(e, "CHATADAPTER");
            }
        }

        /**
         * Called when the voice request fails. It tells the user and resets the shared player so
         * the next click starts from a clean state. Any exception raised here is only logged.
         */
        private void onPlayFailed(Throwable throwable) {
            try {
                showSnackBar(itemView, mContext.getString(R.string.message_could_not_be_played));
                mPlayer.stop();
                mPlayer.reset();
            } catch (Exception e) {
                Timber.e(e);
            }
        }

        /**
         * Copies the response body to the file, passes the file's descriptor to the shared player
         * and starts asynchronous preparation. The prepared listener set in the click handler then
         * starts playback.
         */
        private void downloadAndPlay(File file, Response response) {
            FileInputStream input = null;
            try {
                copyInputStreamToFile(response.getBody().in(), file);
                input = new FileInputStream(file.getAbsolutePath());
                mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mPlayer.setDataSource(input.getFD());
                Timber.d("aar will prepare");
                mPlayer.prepareAsync();
            } catch (Exception e) {
                Timber.e(e);
            } finally {
                // Closing the stream once `setDataSource` has returned is allowed, because the
                // player does not need the caller to keep that descriptor open.
                if (input != null) {
                    try {
                        input.close();
                    } catch (IOException e1) {
                        Timber.e(e1);
                    }
                }
            }
        }

        /**
         * Copies the stream to the file in 4096-byte chunks and then closes both streams. A read
         * or write error is only logged, so the caller continues with whatever part of the file
         * was written.
         */
        private void copyInputStreamToFile(InputStream in, File file) {
            OutputStream out = null;

            try {
                out = new FileOutputStream(file);
                byte[] buf = new byte[4096];
                int len;
                // `read` returns -1 at the end of the stream, which ends the loop.
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            } catch (Exception e) {
                Timber.e(e);
            } finally {
                // Ensure that both streams are closed even if there's an exception.
                try {
                    if (out != null) {
                        out.close();
                    }
                    in.close();
                } catch (IOException e) {
                    Timber.e(e);
                }
            }
        }

    }
}
