/*
 * A Button whose background and text colors switch on touch. Setters store a normal and a pressed
 * color, each as an int or as a hex string. A touch listener passes each action to applyState,
 * which applies the pressed values on ACTION_DOWN and the normal values on ACTION_UP or
 * ACTION_CANCEL. When n is true, colors go into the shared GradientDrawable a, built with the
 * stored shape and radius, instead of the plain view background.
 */
package com.quicksdk.apiadapter.undefined.a;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

class e extends Button {
	/**
	 * Normal background color as a string for Color.parseColor. An empty string means unset, and a
	 * nonzero c wins over it on release.
	 */
	String b = "";
	int c = 0;
	String d = "";
	/**
	 * Pressed background color as an int, where 0 means unset. It takes precedence over the string
	 * in d.
	 */
	int e = 0;

	/**
	 * Normal (f) and pressed (g) background resource ids, where 0 means none. A resource is
	 * applied after the color, so it replaces it.
	 */
	int f = 0;
	int g = 0;
	
	String h = "";
	/**
	 * Normal text color: the int i wins over the string h. When neither is set, release turns the
	 * text black.
	 */
	int i = 0;
	String j = "";
	/**
	 * Pressed text color: the int k wins over the string j.
	 */
	int k = 0;
	
	private float cornerRadius = 8;
	private int shape = GradientDrawable.RECTANGLE;
	
	Boolean n = false;
	GradientDrawable a;
	
	/**
	 * Creates a lazily and keeps the radius, so a later a(true) reapplies it.
	 */
	public void a(float radius) {
		if(a == null){
			a = new GradientDrawable();
		}
		this.cornerRadius = radius;
		a.setCornerRadius(radius);
	}

	public void b(int color) {
		this.e = color;
	}

	/**
	 * Shape and radius are applied only here, so g must be called before this to take effect.
	 * Passing false clears the flag but leaves a installed as the background.
	 */
	public void a(Boolean enabled){
		this.n = enabled;
		if(enabled){
			if(a == null){
				a = new GradientDrawable();
			}
			a.setShape(this.shape);
			a.setCornerRadius(this.cornerRadius);
			this.setBackgroundDrawable(a);
		}
	}
	
	public void g(int shape) {
		this.shape = shape;
	}

	/**
	 * Applies the color at once. The value is stored before parsing, so a string that parseColor
	 * rejects is still kept in b.
	 */
	public void a(String color) {
		this.b = color;
		if(color.equals("")){
			if(n){
				if(a == null){
					a = new GradientDrawable();
				}
				a.setColor(Color.TRANSPARENT);
			}
			else{
				setBackgroundColor(Color.TRANSPARENT);
			}
		}
		else{
			if(n){
				if(a == null){
					a = new GradientDrawable();
				}
				a.setColor(Color.parseColor(color));
			}
			else{
				setBackgroundColor(Color.parseColor(color));
			}
		}
	}

	/**
	 * A value of 0 is treated as unset and gives transparent, so a fully transparent int cannot be
	 * chosen as a color.
	 */
	public void a(int color) {
		this.c = color;
		if(this.c == 0){
			if(n){
				if(a == null){
					a = new GradientDrawable();
				}
				a.setColor(Color.TRANSPARENT);
			}
			else{
				setBackgroundColor(Color.TRANSPARENT);
			}
		}
		else{
			if(n){
				if(a == null){
					a = new GradientDrawable();
				}
				a.setColor(color);
			}
			else{
				setBackgroundColor(color);
			}
		}
	}

	public void b(String color) {
		this.d = color;
	}
	
	public void c(int resId) {

		this.f = resId;
		// Applied at once only when nonzero, and reapplied by applyState on release.
		if(resId != 0){
			setBackgroundResource(resId);
		}
	}

	public void c(String color) {
		this.h = color;
		setTextColor(Color.parseColor(color));
	}
	
	public void e(int color){
		this.i = color;
		setTextColor(color);
	}
	
	public void d(int resId) {
		this.g = resId;
	}

	public void f(int color) {
		this.k = color;
	}
	
	public void d(String color) {
		this.j = color;
	}
	
	private e(Context context) {
		super(context, null, 0);
		// n is still false here, so construction always sets a plain transparent background.
		if(n){
			if(a == null){
				a = new GradientDrawable();
			}
			a.setColor(Color.TRANSPARENT);
		}
		else{
			setBackgroundColor(Color.TRANSPARENT);
		}
		setGravity(Gravity.CENTER);
		setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				applyState(event.getAction());
				// Returning false leaves the event unconsumed, so the Button's own touch and click
				// handling still runs.
				return false;
			}
		});
	}

	private e(Context context, byte marker) {
		this(context);
	}

	public e(Context context, char marker) {
		this(context, (byte) 0);
	}

	private void init() {
		if(n){
			if(a == null){
				a = new GradientDrawable();
			}
			a.setColor(Color.TRANSPARENT);
		}
		else{
			setBackgroundColor(Color.TRANSPARENT);
		}
		setGravity(Gravity.CENTER);
		setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				applyState(event.getAction());
				return false;
			}
		});
	}

	// Pressed colors on ACTION_DOWN, normal colors on ACTION_UP or ACTION_CANCEL.
	private void applyState(int state) {
		// Logs every action, including ACTION_MOVE, but only DOWN, UP and CANCEL change anything.
		Log.d("quicksdk button", "state:" +state);
		if (state == MotionEvent.ACTION_DOWN) {
			if (e != 0) {
				if(n){
					if(a == null){
						a = new GradientDrawable();
					}
					a.setColor(e);
				}
				else{
					setBackgroundColor(e);
				}
			} else if (!d.equals("")) {
				if(n){
					if(a == null){
						a = new GradientDrawable();
					}
					a.setColor(Color.parseColor(d));
				}
				else{
					setBackgroundColor(Color.parseColor(d));
				}
			}
			
			if(k != 0){
				setTextColor(k);
			}
			else if(!j.equals("")){
				setTextColor(Color.parseColor(j));
			}

			if(g != 0){
				setBackgroundResource(g);
			}
		}
		if (state == MotionEvent.ACTION_UP || state == MotionEvent.ACTION_CANCEL) {
			// With c=0 and b="#00FF00" the third branch runs and sets green; with both unset the
			// background becomes transparent.
			if (c == 0 && b.equals("")) {
				if(n){
					if(a == null){
						a = new GradientDrawable();
					}
					a.setColor(Color.TRANSPARENT);
				}
				else{
					setBackgroundColor(Color.TRANSPARENT);
				}

			} else if (c != 0) {
				if(n){
					if(a == null){
						a = new GradientDrawable();
					}
					a.setColor(c);
				}
				else{
					setBackgroundColor(c);
				}
			} else {
				if(n){
					if(a == null){
						a = new GradientDrawable();
					}
					a.setColor(Color.parseColor(b));
				}
				else{
					setBackgroundColor(Color.parseColor(b));
				}
			}
			

			if(i == 0 && h.equals("")){
				setTextColor(Color.BLACK);
			}
			else if(i != 0){
				setTextColor(i);
			}
			else{
				setTextColor(Color.parseColor(h));
			}
			
			// Resource f is applied last and replaces any color just set; without it, drawable a
			// comes back in place of a pressed resource.
			if(f != 0){
				setBackgroundResource(f);
			}
			else if(n){
				setBackgroundDrawable(a);
			}
		}
	}

}
