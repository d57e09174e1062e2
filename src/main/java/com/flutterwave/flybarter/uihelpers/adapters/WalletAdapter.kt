/*
 * Lists wallets as rows showing a nickname, a country flag and a selection marker, and passes a
 * tapped wallet to the click function given at construction. New lists go through ListAdapter,
 * which uses WalletDiffCallback to work out the changes and then calls onBindViewHolder. There the
 * holder stores the wallet and draws the row. The click listener is set once per holder and reads
 * the stored wallet when tapped, so it always follows whichever wallet that row last showed.
 */
package com.flutterwave.flybarter.uihelpers.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.data.model.responses.Wallet
import com.hbb20.CountryCodePicker

internal class WalletAdapter(val clickListener: (wallet: Wallet) -> Unit): ListAdapter<Wallet, WalletAdapter.WalletViewHolder>(WalletDiffCallback()){
    
    override fun getItemCount(): Int {
        return currentList.size
    }
    
    override fun onBindViewHolder(holder: WalletViewHolder, position: Int) {
        val item = currentList[position]
        holder.bind(item)
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WalletViewHolder {
        return WalletViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.wallet_item, parent, false)
        )
    }
    
    /**
     * wallet is filled in by bind before the row appears, and the click handler reads it at tap
     * time.
     */
    internal inner class WalletViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        lateinit var wallet: Wallet
        init {
            itemView.setOnClickListener {
                clickListener.invoke(wallet)
            }
        }

        fun bind(wallet: Wallet){
            this.wallet = wallet
            
            itemView.findViewById<TextView>(ViewIds.countryTxt).apply {
                text = wallet.nickName
            }

            // The flag is picked from the first two letters of the short name
            if(wallet.shortName.length >= 2){
                itemView.findViewById<CountryCodePicker>(ViewIds.countryImg).apply{
                val shortCode = wallet.shortName.substring(0, 2)
                this.setCountryForNameCode(shortCode)
                }
            }
            
            // The selected wallet gets a check icon at the end of its nickname, and every other
            // wallet gets the circle icon. The drawable is replaced on every bind.
            if(wallet.selectedWallet){
                itemView.findViewById<TextView>(ViewIds.countryTxt).setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_group_check, 0)
            } else {
                itemView.findViewById<TextView>(ViewIds.countryTxt).setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                R.drawable.ic_ellipse_circle, 0)
            }
        }
    }
    
    /**
     * Both checks compare with ==, so a wallet whose fields changed counts as a different item. It
     * is handled as a removal plus an insertion, not as an in-place update.
     */
    internal class WalletDiffCallback: DiffUtil.ItemCallback<Wallet>(){
        override fun areItemsTheSame(oldItem: Wallet, newItem: Wallet): Boolean {
            return oldItem == newItem
        }
        
        override fun areContentsTheSame(oldItem: Wallet, newItem: Wallet): Boolean {
            return oldItem == newItem
        }
    }
    
}
