/*
 * Builds an order list fragment whose orderStatus and orderMaker integers are stored in the
 * argument bundle inherited from FragmentBuilder. The setters return this so calls chain, and
 * build() simply returns create().
 */
package com.gartevia.retail.activity.order;

import org.androidannotations.api.builder.FragmentBuilder;

public class OrderListFragmentBuilder
    extends FragmentBuilder
{
    
    public OrderMainActivity$OrderListFragment create() {
        // Creates the underscore subclass, so the returned fragment has its view wiring, and
        // attaches the shared args bundle; setters therefore need to be called before create().
        OrderMainActivity_$OrderListFragment_ fragment_ = new OrderMainActivity_$OrderListFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }
    

    public OrderListFragmentBuilder setOrderStatus(int orderStatus) {
        args.putInt("orderStatus", orderStatus);
        return this;
    }

    public OrderListFragmentBuilder setOrderMaker(int orderMaker) {
        args.putInt("orderMaker", orderMaker);
        return this;
    }

    @Override
    public Object build() {
        return create();
    }

}
