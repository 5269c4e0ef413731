/*
 * Builds the order main fragment, storing an integer under "flag" in the inherited argument
 * bundle; build() delegates to create(), which attaches that bundle to a new subclass instance.
 */
package com.gartevia.retail.activity.order;

import org.androidannotations.api.builder.FragmentBuilder;

public class OrderMainFragmentBuilder
    extends FragmentBuilder
{
    
    public OrderMainActivity$OrderMainFragment create() {
        OrderMainActivity_$OrderMainFragment_ fragment_ = new OrderMainActivity_$OrderMainFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }
    

    public OrderMainFragmentBuilder setFlag(int flag) {
        args.putInt("flag", flag);
        return this;
    }

    @Override
    public Object build() {
        return create();
    }

}
