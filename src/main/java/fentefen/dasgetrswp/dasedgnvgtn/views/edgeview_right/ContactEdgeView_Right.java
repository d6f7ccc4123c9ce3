/*
 * Shows a right-side edge panel that lists saved contacts in a two-column grid, with a popup on
 * each contact to call, message or open its details. init inflates the layout, reads the corner
 * radius from preferences, wires the buttons and the adapter, then starts two background tasks.
 * One task refills the shared contactEntityList that the adapter holds. The other loads the
 * "Contacts" screen entity and sets the panel background. While the view is attached, a broadcast
 * receiver reloads the contacts or restyles the background, and each contact load decides whether
 * the permission prompt, the empty message or the grid is shown.
 */
package fentefen.dasgetrswp.dasedgnvgtn.views.edgeview_right;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.provider.ContactsContract;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import fentefen.dasgetrswp.dasedgnvgtn.R;
import fentefen.dasgetrswp.dasedgnvgtn.activity.BlankPermissionActivity;
import fentefen.dasgetrswp.dasedgnvgtn.activity.ContactsListActivity;
import fentefen.dasgetrswp.dasedgnvgtn.adapters.EdgeContactAdapter;
import fentefen.dasgetrswp.dasedgnvgtn.database.db.DatabaseClient;
import fentefen.dasgetrswp.dasedgnvgtn.database.entity.ContactEntity;
import fentefen.dasgetrswp.dasedgnvgtn.database.entity.EdgeScreenEntity;
import fentefen.dasgetrswp.dasedgnvgtn.database.enums.EdgeBackgroundType;
import fentefen.dasgetrswp.dasedgnvgtn.interfaces.OnContactSelectClick;
import fentefen.dasgetrswp.dasedgnvgtn.utils.Constants;
import fentefen.dasgetrswp.dasedgnvgtn.utils.IntentFactory;
import fentefen.dasgetrswp.dasedgnvgtn.utils.SharePreferenceUtils;
import fentefen.dasgetrswp.dasedgnvgtn.utils.Utils;

import io.github.florent37.shapeofview.shapes.RoundRectView;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class ContactEdgeView_Right extends LinearLayout {
    View mainView;
    RecyclerView rvSelectedContactsList;
    Context context;
    EdgeContactAdapter edgeContactAdapter;
    ImageView ivEdgeBackground;
    RoundRectView rrView;
    TextView tvEdit;
    LinearLayout llContactPermission, llContactEmpty;
    TextView tvAllow;
    SharePreferenceUtils sharePreferenceUtils;
    EdgeScreenEntity edgeScreenEntity;

    /**
     * The adapter holds this same list object. It is never reassigned, only cleared and refilled,
     * so the grid shows new data once notifyDataSetChanged runs.
     */
    List<ContactEntity> contactEntityList=new ArrayList<>();
    /**
     * These labels are shown as the popup rows and are also compared in onItemClick to choose the
     * action. Index 0 calls, 1 messages and 2 opens details, so reordering them changes which
     * action each label runs.
     */
    String[] popUpContents = {"Call","Message","Details"};

    /**
     * Only this constructor runs init, which inflates the layout.
     */
    public ContactEdgeView_Right(Context context) {
        super(context);
        init(context);
    }

    public ContactEdgeView_Right(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContactEdgeView_Right(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ContactEdgeView_Right(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Runs only after the permission check has passed. For example, zero saved contacts shows the
     * empty layout and hides the grid, while one or more does the reverse.
     */
    private void checkEmptyOrNot() {
        if (contactEntityList.size()>0){
            llContactEmpty.setVisibility(GONE);
            rvSelectedContactsList.setVisibility(VISIBLE);
        }else {
            llContactEmpty.setVisibility(VISIBLE);
            rvSelectedContactsList.setVisibility(GONE);
        }
    }

    private void init(Context context) {
        this.context=context;
        sharePreferenceUtils=new SharePreferenceUtils(context, Constants.PREFERENCE_NAME);
        // Inflating with this view as the root attaches the layout's children to this
        // LinearLayout, so the lookups below find them through mainView.
        mainView=LayoutInflater.from(context).inflate(R.layout.fragment_contacts_right, this);
        rvSelectedContactsList=mainView.findViewById(R.id.rvSelectedContactsList);
        ivEdgeBackground=mainView.findViewById(R.id.ivEdgeBackground);
        rrView=mainView.findViewById(R.id.rrView);
        tvEdit=mainView.findViewById(R.id.tvEdit);
        llContactPermission=mainView.findViewById(R.id.llContactPermission);
        llContactEmpty=mainView.findViewById(R.id.llContactEmpty);
        tvAllow=mainView.findViewById(R.id.tvAllow);
        // The same preference value rounds all four corners, and the default applies when nothing
        // is stored.
        rrView.setTopLeftRadius(sharePreferenceUtils.getInt(Constants.EDGE_BACKGROUND_CORNER,Constants.EDGE_BACKGROUND_CORNER_DEFAULT));
        rrView.setTopRightRadius(sharePreferenceUtils.getInt(Constants.EDGE_BACKGROUND_CORNER,Constants.EDGE_BACKGROUND_CORNER_DEFAULT));
        rrView.setBottomLeftRadius(sharePreferenceUtils.getInt(Constants.EDGE_BACKGROUND_CORNER,Constants.EDGE_BACKGROUND_CORNER_DEFAULT));
        rrView.setBottomRightRadius(sharePreferenceUtils.getInt(Constants.EDGE_BACKGROUND_CORNER,Constants.EDGE_BACKGROUND_CORNER_DEFAULT));
        // The adapter must exist before the contact task finishes, because its onPostExecute calls
        // notifyDataSetChanged on it.
        clickListeners();
        adapterSetup();
        // The two tasks are independent and may finish in either order, and each applies its own
        // result on the main thread.
        new getContactListData().execute();
        new getEdgeScreenEntity().execute();
    }

    private void adapterSetup(){
        // The callback receives the tapped grid cell and its contact, and the popup is anchored to
        // that cell.
        edgeContactAdapter=new EdgeContactAdapter(context, contactEntityList, new OnContactSelectClick() {
            @Override
            public void onClick(View view,ContactEntity contactEntity) {
                PopupWindow popupWindow = new PopupWindow(context);
                ListView listViewMenu = new ListView(context);
                listViewMenu.setAdapter(menuAdapter(popUpContents));

                popupWindow.setFocusable(true);
                popupWindow.setWidth(getResources().getDimensionPixelSize(R.dimen._100sdp));
                popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setContentView(listViewMenu);
                // The menu drops below the tapped cell, shifted 5 pixels to the left.
                popupWindow.showAsDropDown(view,-5,0);

                listViewMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Every row is a plain TextView built by menuAdapter, so this cast holds.
                        String selectedItem = ((TextView) view).getText().toString();

                        // slidingClose is called for every row choice, before the chosen activity
                        // is started.
                        new IntentFactory().slidingClose(context);
                        if (selectedItem.equals(popUpContents[0])) {
                            // ACTION_CALL dials immediately instead of opening the dialer, which
                            // requires the CALL_PHONE permission; without it the dialer opens.
                            Intent callIntent = new Intent(EasyPermissions.hasPermissions(context, Manifest.permission.CALL_PHONE) ? Intent.ACTION_CALL : Intent.ACTION_DIAL, Uri.parse("tel:" + contactEntity.getCONTACT_NUMBER()));
                            // The view's context need not be an Activity, and Android requires
                            // NEW_TASK to start an activity from a non-Activity context. The same
                            // flag appears on every start in this class.
                            callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(callIntent);
                        } else if (selectedItem.equals(popUpContents[1])) {
                            // The smsto scheme with ACTION_SENDTO targets a messaging app
                            // addressed to the contact's number.
                            Uri uri = Uri.parse("smsto:" + contactEntity.getCONTACT_NUMBER());
                            Intent smsIntent = new Intent(Intent.ACTION_SENDTO,uri);
                            smsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(smsIntent);
                        } else if (selectedItem.equals(popUpContents[2])) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI,String.valueOf(contactEntity.getCONTACT_ID())));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                        // The popup is dismissed after any row tap, even when no label matched.
                        popupWindow.dismiss();
                    }
                });
            }
        });
        // With two columns in vertical order, five contacts fill three rows, and the last row
        // holds one cell.
        rvSelectedContactsList.setLayoutManager(new GridLayoutManager(context, 2,RecyclerView.VERTICAL,false));
        rvSelectedContactsList.setAdapter(edgeContactAdapter);
    }

    private ArrayAdapter<String> menuAdapter(String[] menuItems) {
        // The built-in layout passed here is never used, because getView builds a new TextView for
        // every row and ignores convertView.
        return new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, menuItems) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                String contentText = getItem(position);
                TextView textView = new TextView(context);
                textView.setText(contentText);
                int textSize=getResources().getDimensionPixelSize(R.dimen._3ssp);
                int padding=getResources().getDimensionPixelSize(R.dimen._5sdp);
                textView.setTextSize(textSize);
                textView.setTextAlignment(TEXT_ALIGNMENT_CENTER);
                // Rows are padded on the left, top and bottom but not on the right.
                textView.setPadding(padding,padding,0,padding);
                textView.setTextColor(getResources().getColor(R.color.black));
                textView.setBackgroundColor(getResources().getColor(R.color.white));
                return textView;
            }
        };
    }

    private void clickListeners() {
        tvAllow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without contact permission, Allow closes the panel and later opens the
                // permission activity. If permission is already held, it calls UpdateContactList
                // instead.
                if (!EasyPermissions.hasPermissions(context,Constants.CONTACT_PERMISSION)){
                    new IntentFactory().slidingClose(context);
                    // The activity start is posted to run Utils.startActivityDelay milliseconds
                    // later, after slidingClose has already been called.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent=new Intent(context, BlankPermissionActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // If the activity is already in the task, CLEAR_TOP removes the
                            // activities above it rather than stacking a new copy.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intent);
                        }
                    },Utils.startActivityDelay);
                }else {
                    new IntentFactory().UpdateContactList(context);
                }
            }
        });

        tvEdit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Edit opens the contact picker only when permission is held. Otherwise it follows
                // the same permission path as Allow.
                if (EasyPermissions.hasPermissions(context, Constants.CONTACT_PERMISSION)){
                    new IntentFactory().slidingClose(context);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.e("START_ACTIVITY","CONTACT_LIST");
                            Intent intent=new Intent(context,ContactsListActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intent);
                        }
                    },Utils.startActivityDelay);
                }else {
                    new IntentFactory().slidingClose(context);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent=new Intent(context, BlankPermissionActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intent);
                        }
                    },Utils.startActivityDelay);
                }
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Both action names come from string resources, and onReceive compares against the same
        // resources. Renaming one resource changes both sides.
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction(context.getResources().getString(R.string.CONTACT_ADD_DELETE_RECEIVER));
        intentFilter.addAction(context.getResources().getString(R.string.edge_screen_contact_bg_color_changed));
        context.registerReceiver(contactReceiver,intentFilter);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // This pairs with the registerReceiver call in onAttachedToWindow.
        context.unregisterReceiver(contactReceiver);
    }

    /**
     * A contact add or delete broadcast reloads the list. A background-change broadcast reapplies
     * the corner radius from preferences and reloads the screen entity. Action names are matched
     * ignoring case.
     */
    BroadcastReceiver contactReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase(context.getResources().getString(R.string.CONTACT_ADD_DELETE_RECEIVER))){
                new getContactListData().execute();
            }else if (intent.getAction().equalsIgnoreCase(context.getResources().getString(R.string.edge_screen_contact_bg_color_changed))){
                rrView.setTopLeftRadius(sharePreferenceUtils.getInt(Constants.EDGE_BACKGROUND_CORNER,Constants.EDGE_BACKGROUND_CORNER_DEFAULT));
                rrView.setTopRightRadius(sharePreferenceUtils.getInt(Constants.EDGE_BACKGROUND_CORNER,Constants.EDGE_BACKGROUND_CORNER_DEFAULT));
                rrView.setBottomLeftRadius(sharePreferenceUtils.getInt(Constants.EDGE_BACKGROUND_CORNER,Constants.EDGE_BACKGROUND_CORNER_DEFAULT));
                rrView.setBottomRightRadius(sharePreferenceUtils.getInt(Constants.EDGE_BACKGROUND_CORNER,Constants.EDGE_BACKGROUND_CORNER_DEFAULT));
                new getEdgeScreenEntity().execute();
            }
        }
    };

    /**
     * Reads every contact row on a worker thread into its own field, so the shared list is only
     * changed later, on the main thread.
     */
    private class getContactListData extends AsyncTask<Void, Void, Void> {
        List<ContactEntity> contactEntityList_new;

        @Override
        protected Void doInBackground(Void... voids) {
            contactEntityList_new=DatabaseClient.getInstance(context).getAppDatabase().contactListDao().getAllData();

            return null;
        }
        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            // The grid reads the list on the main thread, so it is refilled here.
            contactEntityList.clear();
            contactEntityList.addAll(contactEntityList_new);
            edgeContactAdapter.notifyDataSetChanged();
            // Without contact permission, the prompt is shown and the grid hidden whatever the
            // contact count, and the empty layout keeps its previous visibility.
            if (!EasyPermissions.hasPermissions(context, Constants.CONTACT_PERMISSION)){
                llContactPermission.setVisibility(VISIBLE);
                rvSelectedContactsList.setVisibility(GONE);
            }else {
                llContactPermission.setVisibility(GONE);
                checkEmptyOrNot();
            }
        }
    }

    private class getEdgeScreenEntity extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            // The row is selected by the key "Contacts", and the result is stored in the shared
            // field that onPostExecute reads.
            edgeScreenEntity=DatabaseClient.getInstance(context).getAppDatabase().edgeScreenDao().getEdgeScreenEntity("Contacts");
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            // The stored type is compared with enum ordinals. DEFAULT loads the bundled drawable,
            // COLOR fills with the stored color, and any other value loads the stored image
            // through Glide.
            if (edgeScreenEntity.getEDGE_SCREEN_BG_TYPE()==EdgeBackgroundType.DEFAULT.ordinal())
                Glide.with(context).load(R.drawable.edge_bg).into(ivEdgeBackground);
            else if (edgeScreenEntity.getEDGE_SCREEN_BG_TYPE()==EdgeBackgroundType.COLOR.ordinal())
                ivEdgeBackground.setImageDrawable(new ColorDrawable(edgeScreenEntity.getEDGE_SCREEN_BG_COLOR()));
            else
                Glide.with(context).load(edgeScreenEntity.getEDGE_SCREEN_BG_IMAGE()).into(ivEdgeBackground);
            // The transparency preference is converted by Utils.getAlphaValue and applied after
            // whichever background branch ran.
            ivEdgeBackground.setImageAlpha(Utils.getAlphaValue(sharePreferenceUtils.getInt(Constants.EDGE_BACKGROUND_TRANSPARENCY,Constants.EDGE_BACKGROUND_TRANSPARENCY_DEFAULT)));
        }
    }
}
