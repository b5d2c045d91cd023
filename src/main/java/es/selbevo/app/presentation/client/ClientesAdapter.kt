/*
 * Feeds a fixed list of clients into a RecyclerView. Each inflated row gets a ClienteVH holding
 * the tap listener, and binding a position just assigns that client to the holder, whose setter
 * fills the row.
 */
package es.selbevo.app.presentation.client

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import es.selbevo.app.R
import es.selbevo.app.databinding.CellClientBinding
import es.selbevo.app.repository.clientes.Client

/**
 * Adapter para la lista de clientes
 *
 * The list is fixed for this adapter's life; new data needs a new adapter.
 */
class ClientesAdapter(private val clients: List<Client>, private val listener: (Client) -> Unit) :
    RecyclerView.Adapter<ClientesAdapter.ClienteVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClienteVH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.cell_client, parent, false)
        return ClienteVH(itemView = view, listener = listener)
    }

    override fun onBindViewHolder(holder: ClienteVH, position: Int) {
        holder.client = clients[position]
    }

    override fun getItemCount(): Int = clients.size

    class ClienteVH(itemView: View, val listener: (Client) -> Unit) :

        RecyclerView.ViewHolder(itemView) {
        private val binding = CellClientBinding.bind(itemView)

        /**
         * Setting a client writes its cif and razonSocial and re-registers the row click, so a
         * recycled view reports the client now bound. A null value is stored but leaves the views
         * and the old listener as they were.
         */
        var client: Client? = null
            set(value) {
                field = value
                value?.let { cliente ->
                    with(binding) {
                        tvCif.text = cliente.cif
                        tvRazonSocial.text = cliente.razonSocial
                        itemView.setOnClickListener { listener(cliente) }
                    }
                }
            }
    }
}
