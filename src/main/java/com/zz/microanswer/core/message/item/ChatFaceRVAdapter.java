/*
 * onBindViewHolder reads each face from the app's assets on every bind and gives the cell a new
 * click listener that reports through the single OnItemClickListener. The delete cell is the
 * position just past the end of paths. paths and names are read index for index, so names needs at
 * least as many entries as paths.
 */
package com.zz.microanswer.core.message.item;

import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zz.microanswer.R;
import com.zz.microanswer.recyclerview.BaseItemHolder;

import java.io.IOException;
import java.io.InputStream;

/**
 * One page of faces: a cell per slot of paths (asset files, null for an empty slot), then one
 * delete cell. A tap on a face reports its position, the number of face slots and its name; a tap
 * on the delete cell reports a position equal to that number.
 */
public class ChatFaceRVAdapter extends RecyclerView.Adapter<BaseItemHolder> {

    private String[] paths;
    private String[] names;
    private OnItemClickListener listener;

    public ChatFaceRVAdapter(String[] paths, String[] names) {
        this.paths = paths;
        this.names = names;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public BaseItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_face, parent, false);
        return new BaseItemHolder(layout);
    }

    @Override
    public void onBindViewHolder(BaseItemHolder holder, final int position) {
        ImageView face = (ImageView) holder.itemView.findViewById(R.id.item_chat_face_img);
        // size is final so that the click listener reports the slot count the cell was bound with.
        final int size = paths.length;
        if (position < size) {
            final String path = paths[position];
            // An empty slot clears both the image and the listener, because a reused holder may
            // still carry a face and a listener from another position.
            if (path == null) {
                // 空位
                face.setImageDrawable(null);
                holder.itemView.setOnClickListener(null);
                return;
            }
            InputStream is = null;
            try {
                is = holder.itemView.getContext().getAssets().open(path);
                face.setImageBitmap(BitmapFactory.decodeStream(is));
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The stream is closed in finally whether decoding worked or not; a failure to
                // close is only printed.
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            face.setImageResource(R.mipmap.icon_face_delete);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Example with 20 paths: a tap on position 5 reports (5, 20, names[5]), and a
                    // tap on the delete cell at position 20 reports (20, 20, null).
                    listener.setOnItemClickListener(position, size, position < size ? names[position] : null);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the delete cell, and a null paths array gives 0 cells.
        return paths == null ? 0 : paths.length + 1;
    }

    public interface OnItemClickListener {
        void setOnItemClickListener(int pos, int size, String name);
    }
}
