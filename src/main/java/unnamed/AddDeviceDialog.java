/*
 * Dialog fragment that inflates the add-device form in onCreateView and reads both fields only
 * when Add is clicked. The result goes to the hosting activity through the OnDeviceAddedListener
 * cast, so that activity must implement the interface.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.gartenex.newmiracast.R;

/**
 * Asks for a device's name and size. Add with both filled hands them to the host activity and
 * closes; an empty field adds nothing.
 */
public class AddDeviceDialog extends DialogFragment {

    /**
     * Must be implemented by the activity that shows this dialog, because the click handler casts
     * getActivity() to it; any other host throws ClassCastException.
     */
    public interface OnDeviceAddedListener {
        void onDeviceAdded(String text, int deviceSize);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_add_device, container, false);
        final EditText name = view.findViewById(R.id.device_name);
        final EditText size = view.findViewById(R.id.device_size);
        view.findViewById(R.id.add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first means a field holding only spaces counts as empty and keeps the
                // dialog open.
                String text = name.getText().toString().trim();
                // Later parsed with Integer.parseInt, so "55" becomes 55 while text that is not a
                // whole number throws.
                String deviceSize = size.getText().toString().trim();
                if (text.isEmpty() || deviceSize.isEmpty()) {
                    return;
                }
                ((OnDeviceAddedListener) getActivity()).onDeviceAdded(text, Integer.parseInt(deviceSize));
                // Runs only after the hand-off succeeds; the early return above leaves the dialog
                // showing with its text intact.
                dismiss();
            }
        });
        return view;
    }
}
