/*
 * ListView adapter over a list of DeviceItem. getView fills either a reused row or a newly
 * inflated device_item row with the item's name and size.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gartenex.newmiracast.R;

import java.util.ArrayList;

/**
 * One row per device, with its name and screen size.
 */
public class DeviceListAdapter extends BaseAdapter {
    /**
     * Held by reference, so changes the owner makes show up only after notifyDataSetChanged.
     */
    public ArrayList<DeviceItem> devices;
    public Context context;

    public DeviceListAdapter(ArrayList<DeviceItem> devices, Context context) {
        this.devices = devices;
        this.context = context;
    }

    @Override
    public int getCount() {
        return devices.size();
    }

    @Override
    public Object getItem(int position) {
        return devices.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when it moves.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.device_item, parent, false);
        // Both text fields are set on every call, so a reused row never keeps old values; a size
        // of 55 is shown as "55".
        DeviceItem device = devices.get(position);
        ((TextView) row.findViewById(R.id.device_name)).setText(device.getName());
        ((TextView) row.findViewById(R.id.device_size)).setText(String.valueOf(device.getSize()));
        return row;
    }
}
