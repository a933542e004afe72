/*
 * Shows an editable list of graph items, choosing one of five row layouts from each item's class.
 * getItemViewType() maps the class at a position to a type number, onCreateViewHolder() inflates
 * the matching holder, and onBindViewHolder() casts the item back, binds it and wires the row's
 * remove button. The list passed to the constructor is kept as the same object, so additions and
 * removals made here change the caller's list, and getFunctions() returns that same list.
 */
package casio.graph.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import casio.graph.function.CartesianFunction;
import casio.graph.function.GraphItem;
import casio.graph.function.ImplicitItem;
import casio.graph.function.ParametricItem;
import casio.graph.function.PointItem;
import casio.graph.function.PolarFunction;

import com.solriria.calc.casio.business.R;

import java.io.File;
import java.io.NotActiveException;
import java.nio.ByteBuffer;
import java.nio.ReadOnlyBufferException;
import java.util.List;

public class FunctionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types returned by getItemViewType(). 0 means no known item class.
     */
    private static final int TYPE_CARTESIAN = 1;
    private static final int TYPE_POLAR = 2;
    private static final int TYPE_PARAMETRIC = 3;
    private static final int TYPE_POINT = 4;
    private static final int TYPE_IMPLICIT = 5;
    protected File file;

    /**
     * GraphListFragment saves whatever this list holds when it pauses, so additions and removals
     * here reach the saved file.
     */
    private List<GraphItem> functions;

    public FunctionAdapter(List<GraphItem> functions) {
        this.functions = functions;
    }

    /**
     * get all function in the list
     */
    public List<GraphItem> getFunctions() {
        return functions;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder type follows getItemViewType() for the same position, so each cast matches
        // the item's class.
        if (holder instanceof CartesianViewHolder) {
            CartesianViewHolder viewHolder = (CartesianViewHolder) holder;
            viewHolder.bind((CartesianFunction) functions.get(position));

        } else if (holder instanceof PolarViewHolder) {
            PolarViewHolder viewHolder = (PolarViewHolder) holder;
            viewHolder.bind((PolarFunction) functions.get(position));

        } else if (holder instanceof ParametricViewHolder) {
            ParametricViewHolder viewHolder = (ParametricViewHolder) holder;
            viewHolder.bind((ParametricItem) functions.get(position));

        } else if (holder instanceof ImplicitViewHolder) {
            ImplicitViewHolder viewHolder = (ImplicitViewHolder) holder;
            viewHolder.bind((ImplicitItem) functions.get(position));

        } else if (holder instanceof PointViewHolder) {
            PointViewHolder viewHolder = (PointViewHolder) holder;
            viewHolder.bind((PointItem) functions.get(position));
        }

        // Only BaseViewHolder subclasses get a remove action; RemovableViewHolder, used for item
        // classes with no view type, is not one and gets no listener.
        if (holder instanceof BaseViewHolder) {
            ((BaseViewHolder) holder).removeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the item at the position this row was bound at.
                    // notifyDataSetChanged() then makes every row rebind, which also renews the
                    // position captured by each remaining remove listener.
                    functions.remove(position);
                    notifyDataSetChanged();
                }
            });
        }
    }

    public void addFunction(GraphItem function) {
        // Appended at the end, and the new last index is passed to notifyItemInserted.
        functions.add(function);
        notifyItemInserted(functions.size() - 1);
    }

    @Override
    public int getItemCount() {
        return functions.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each type has its own layout. Any other value, including 0 from getItemViewType(), gets
        // RemovableViewHolder.
        switch (viewType) {
            case TYPE_CARTESIAN: {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                View inflate = inflater.inflate(R.layout.xrt_eiy_llfhtfcukojeeqmyoezhsyyyehbehjajzrkluuuaakfgt, parent, false);
                return new CartesianViewHolder(inflate);
            }
            case TYPE_POLAR: {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                View inflate = inflater.inflate(R.layout.pfprmajc_aoqqsjdgzgkwyeuumgyscgysjwxm_gdincbpie_alvgz, parent, false);
                return new PolarViewHolder(inflate);
            }
            case TYPE_PARAMETRIC: {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                View inflate = inflater.inflate(R.layout.scima_avixeryp_zrlxiwrmjuktgeugsxvpro_tqjideqvmguyxvn, parent, false);
                return new ParametricViewHolder(inflate);
            }
            case TYPE_POINT: {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                View inflate = inflater.inflate(R.layout.yttfdamxpnjrdovfdsrifxyxlurnqqxwyqaykbunmyhjpwmpqlhck, parent, false);
                return new PointViewHolder(inflate);
            }
            case TYPE_IMPLICIT: {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                View inflate = inflater.inflate(R.layout.xbot_gtygdtznjdlpe_rfkjyohetpvau_qjagrcfqobizxjsebqxe, parent, false);
                return new ImplicitViewHolder(inflate);
            }
            default: {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                View inflate = inflater.inflate(R.layout.dhfwoyewzeuuzqnfpxjjlsg_byojeayyhnzewefugauctxkjqpqou, parent, false);
                return new RemovableViewHolder(inflate);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        GraphItem item = functions.get(position);
        // Example: a PolarFunction yields 2; onCreateViewHolder turns that into a PolarViewHolder,
        // and onBindViewHolder casts the item back to PolarFunction. The tests run in this order,
        // so an item matching several classes takes the first type.
        if (item instanceof CartesianFunction) return TYPE_CARTESIAN;
        if (item instanceof PolarFunction) return TYPE_POLAR;
        if (item instanceof ParametricItem) return TYPE_PARAMETRIC;
        if (item instanceof ImplicitItem) return TYPE_IMPLICIT;
        if (item instanceof PointItem) return TYPE_POINT;

        // For such an item, onCreateViewHolder builds a RemovableViewHolder, which matches no
        // branch in onBindViewHolder, so the row is shown with its layout but nothing is bound to
        // it.
        return 0;
    }


    protected Byte getByteValue() {
        return null;
    }

    /**
     * Only holds the inflated view, with no binding and no remove listener.
     */
    static class RemovableViewHolder extends RecyclerView.ViewHolder {
        protected ByteBuffer buffer;

        public RemovableViewHolder(View itemView) {
            super(itemView);
        }

        protected ReadOnlyBufferException getReadOnlyError() {
            return null;
        }

        private NotActiveException getActiveError() {
            return null;
        }
    }
}
