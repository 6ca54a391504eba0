/*
 * Shows a horizontal row of colour swatches and hands the hex string of a tapped swatch to the
 * hosting activity. onAttach casts the host context to OnDataPassPencil, so the host must
 * implement that interface. onCreateView builds the fourteen-entry colour list and wires it into
 * the RecyclerView through ItemsAdapter. Each ItemsViewHolder keeps the string it was bound to,
 * and a click sends that string through passDataPencil to the host.
 */
package com.pribelio.ashazapps.fragments;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pribelio.ashazapps.R;

import java.util.ArrayList;

public class TextTwoFragment extends Fragment {

    /**
     * Assigned in onAttach; passDataPencil dereferences it, so a call made while it is still null
     * throws NullPointerException.
     */
    OnDataPassPencil dataPasserPencil;
    public void passDataPencil(String data) {
        dataPasserPencil.onDataPassPencil(data);
    }

    public interface OnDataPassPencil {
        void onDataPassPencil(String data);
    }


    private ArrayList<String> arrayList;
    private RecyclerView recyclerView;
    private ItemsAdapter mAdapter;
    private Dialog dialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the host context does not implement
        // OnDataPassPencil.
        dataPasserPencil = (OnDataPassPencil) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_four_text, container, false);
        recyclerView = view.findViewById(R.id.recycler_view);
        // A new list is built each time the view is created. Its order is the left-to-right
        // display order, and every entry must be a string Color.parseColor accepts.
        arrayList = new ArrayList<>();
        arrayList.add("#ff0000");
        arrayList.add("#e6ac00");
        arrayList.add("#e6e600");
        arrayList.add("#a6ff4d");
        arrayList.add("#00ff00");
        arrayList.add("#00cc00");
        arrayList.add("#00ffff");
        arrayList.add("#0099ff");
        arrayList.add("#660066");
        arrayList.add("#adad85");
        arrayList.add("#ccccb3");
        arrayList.add("#e0e0d1");
        arrayList.add("#ffffff");
        arrayList.add("#000000");
        // Horizontal and not reversed, so index 0 is the leftmost swatch.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new ItemsAdapter(arrayList);
        // With nested scrolling off, this list does not dispatch nested scroll events to a
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(mAdapter);
        return view;
    }


    /**
     * Stores the colour string from its latest bind, so a click reports whatever value was bound
     * most recently.
     */
    private class ItemsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private String mColor;
        private ImageView imageView;

        public ItemsViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
            imageView = view.findViewById(R.id.image);
        }

        public void bindData(String color) {
            mColor = color;
            // Only the exact string "color_dropper" takes this branch. Its name, with whitespace
            // stripped and lower-cased, is looked up as a drawable through getResourceID. Any
            // other string goes to Color.parseColor, which throws IllegalArgumentException on an
            // unparseable value.
            if (mColor.equals("color_dropper")) {
                imageView.setImageDrawable(getResources().getDrawable(getResourceID(mColor.replaceAll("\\s+", "").toLowerCase(), "drawable", getActivity().getApplicationContext())));
            } else {
                // The colour is set as the background, not as the image content.
                imageView.setBackgroundColor(Color.parseColor(mColor));
            }
        }

        @Override
        public void onClick(View v) {
            passDataPencil(mColor);
        }

        @Override
        public boolean onLongClick(View v) {
            // Returning false leaves the long click unconsumed.
            return false;
        }
    }


    private class ItemsAdapter extends RecyclerView.Adapter<ItemsViewHolder> {
        /**
         * Holds the same list reference that was passed in, not a copy.
         */
        private ArrayList<String> mColors;

        public ItemsAdapter(ArrayList<String> colors) {
            mColors = colors;
        }

        @Override
        public int getItemCount() {
            return mColors.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Defers to the base class, which returns 0, so every row shares one view type.
            return super.getItemViewType(position);
        }

        @Override
        public void onBindViewHolder(ItemsViewHolder holder, int position) {
            holder.bindData(mColors.get(position));
            // Marks the holder as non-recyclable, so its view is not reused for another position
            // after it scrolls away.
            holder.setIsRecyclable(false);
        }

        @Override
        public ItemsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getActivity().getApplicationContext()).inflate(R.layout.color_items, parent, false);
            return new ItemsViewHolder(view);
        }
    }


    /**
     * getIdentifier returns 0 when no resource of that name and type exists in the app's package.
     * This method turns that 0 into an IllegalArgumentException instead of returning it.
     */
    protected static final int getResourceID(final String resName, final String resType, final Context ctx) {
        final int resourceId = ctx.getResources().getIdentifier(resName, resType, ctx.getApplicationInfo().packageName);
        if (resourceId == 0) {
            throw new IllegalArgumentException("No resource string found with name " + resName);
        } else {
            return resourceId;
        }
    }

}
