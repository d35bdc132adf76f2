// Stand-in for com.codekidlabs.storagechooser.StorageChooser (codekidX's storage-chooser library,
// not served here). A folder chooser dialog: it lists the sub-folders of the external storage
// root, lets the user step in and out, and hands the chosen folder's path to the listener.
package com.codekidlabs.storagechooser;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.FragmentManager;
import android.os.Environment;
import android.text.format.Formatter;
import android.util.TypedValue;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A storage chooser, configured with {@link Builder} and opened with {@link #show()}. */
public class StorageChooser {

    /** {@link Builder#setType} value for choosing a folder. */
    public static final String DIRECTORY_CHOOSER = "dir";

    private static final String UP = "..";

    private final Activity activity;
    private final boolean memoryBar;
    private final boolean allowCustomPath;
    private OnSelectListener onSelectListener;

    private File root;
    private File current;
    private final List<String> names = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private TextView pathView;
    private TextView memoryView;

    private StorageChooser(Builder builder) {
        this.activity = builder.activity;
        this.memoryBar = builder.memoryBar;
        this.allowCustomPath = builder.allowCustomPath;
    }

    /** Receives the chosen path. May be set after {@link #show()}; it is read on selection. */
    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    /**
     * Opens the dialog at the external storage root. With allowCustomPath(true) a tap on a folder
     * steps into it and ".." steps back (never above the root); without it only the root itself
     * can be chosen. "Select" hands the folder on screen to the listener.
     */
    public void show() {
        root = Environment.getExternalStorageDirectory();
        current = root;

        pathView = new TextView(activity);
        memoryView = new TextView(activity);
        ListView listView = new ListView(activity);
        adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, names);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            String name = names.get(position);
            File next = UP.equals(name) ? current.getParentFile() : new File(current, name);
            if (next != null) {
                current = next;
                refresh();
            }
        });

        int pad = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                activity.getResources().getDisplayMetrics()));
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(pad, pad / 2, pad, 0);
        content.addView(pathView);
        if (memoryBar) {
            content.addView(memoryView);
        }
        content.addView(listView);

        refresh();
        new AlertDialog.Builder(activity)
                .setTitle("Choose a folder")
                .setView(content)
                .setPositiveButton("Select", (dialog, which) -> {
                    OnSelectListener listener = onSelectListener;
                    if (listener != null) {
                        listener.onSelect(current.getAbsolutePath());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private void refresh() {
        names.clear();
        if (allowCustomPath) {
            if (!current.equals(root)) {
                names.add(UP);
            }
            File[] dirs = current.listFiles(f -> f.isDirectory() && !f.isHidden());
            if (dirs != null) {
                Arrays.sort(dirs, (a, b) -> a.getName().compareToIgnoreCase(b.getName()));
                for (File dir : dirs) {
                    names.add(dir.getName());
                }
            }
        }
        adapter.notifyDataSetChanged();
        pathView.setText(current.getAbsolutePath());
        memoryView.setText(Formatter.formatFileSize(activity, current.getUsableSpace()) + " free of "
                + Formatter.formatFileSize(activity, current.getTotalSpace()));
    }

    /** Receives the path of the chosen folder. */
    public interface OnSelectListener {
        void onSelect(String path);
    }

    /** Configures a {@link StorageChooser}. */
    public static class Builder {
        private Activity activity;
        private FragmentManager fragmentManager;
        private boolean memoryBar;
        private boolean allowCustomPath;
        private String predefinedPath;
        private String type = DIRECTORY_CHOOSER;

        public Builder() {
        }

        public Builder withActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder withFragmentManager(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
            return this;
        }

        /** Shows the free and total space of the storage. */
        public Builder withMemoryBar(boolean memoryBar) {
            this.memoryBar = memoryBar;
            return this;
        }

        /** Lets the user browse into folders instead of taking the storage root. */
        public Builder allowCustomPath(boolean allowCustomPath) {
            this.allowCustomPath = allowCustomPath;
            return this;
        }

        public Builder withPredefinedPath(String path) {
            this.predefinedPath = path;
            return this;
        }

        /** What to choose; only {@link #DIRECTORY_CHOOSER} exists here. */
        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public StorageChooser build() {
            if (activity == null) {
                throw new IllegalStateException("withActivity(Activity) is required");
            }
            if (!DIRECTORY_CHOOSER.equals(type)) {
                throw new IllegalArgumentException("Only the directory chooser is available: " + type);
            }
            return new StorageChooser(this);
        }
    }
}
