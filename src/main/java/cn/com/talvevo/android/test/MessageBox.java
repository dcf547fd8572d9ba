/*
 * Shows an AlertDialog and blocks the calling thread until the user presses a button, by running a
 * nested Looper.loop() on that thread. Each Show method installs a fresh Handler bound to the
 * current thread, builds and shows the dialog, then runs the loop. The button listener dismisses
 * the dialog and calls Close, whose message makes the handler throw, which returns control to the
 * Show method. The yes/no variant records the choice in a shared flag that is read after the loop
 * ends.
 */
package cn.com.talvevo.android.test;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class MessageBox  {
	private String strPassword = "";
	
    public String getPassWord(){
    	return strPassword;
    }
    
	private boolean isYesBotton = false;
	
	 private Handler mHandler;
	 
	 /**
	  * Must run on a thread that has a Looper, because the Handler constructor binds to the
	  * current thread's Looper.
	  */
	 public void ShowDialog(final Context context,final String title, final String context1) {
			
		 // The handler's exception breaks out of the nested message loop once the dialog closes
		 mHandler = new Handler()
		 {
			    @Override
			    public void handleMessage(Message msg)
			    {
			        throw new RuntimeException();
			    }
		 };

			CreateWindow(context,title,context1);
			try
		    {
		        Looper.getMainLooper();
		        Looper.loop();
		    }
		    catch(RuntimeException e2)
		    {
		    }	
     }
	 
	 public boolean ShowDialogYesNO(final Context context,final String title, final String context1) {
			
		 // Reset so an earlier call's answer can't leak into this one.
		 isYesBotton = false;
		 
		 mHandler = new Handler()
		 {
			    @Override
			    public void handleMessage(Message msg)
			    {
			        throw new RuntimeException();
			    }
		 };

		 CreateWindowYesNO(context,title,context1);
			try
		    {
		        Looper.getMainLooper();
		        Looper.loop();
		    }
		    catch(RuntimeException e2)
		    {
		    }	
		    
		    return isYesBotton;
   }
 
	 
   private AlertDialog g_dialog = null;
   
   /**
    * Posts an empty message that is delivered inside the nested loop, where handleMessage throws
    * and ends that loop.
    */
   private void Close()
   {
	    Message m = mHandler.obtainMessage();
		mHandler.sendMessage(m);  
   }
   private void CreateWindow(Context context,String title, String context1)
   {
 		  // Cancelable is false, so the dialog can only close through a button, and Close is
 		  // always called to end the loop.
 		  new AlertDialog.Builder(context)
		.setTitle(title) 
		.setMessage(context1)
		.setCancelable(false)
		.setPositiveButton("\u0237\ufffd\ufffd",  new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) { 
				 dialog.dismiss();
				 Close();
			}}) 
		.show(); 
   }
   
   private void CreateWindowYesNO(Context context,String title, String context1)
   {
		  new AlertDialog.Builder(context)
		.setTitle(title) 
		.setMessage(context1)
		.setCancelable(false)
		.setNegativeButton("\u0221\ufffd\ufffd", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				dialog.cancel();
				isYesBotton = false;
				Close();
			}})		

		.setPositiveButton("\u0237\ufffd\ufffd",  new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
			   dialog.dismiss();	
			   // Set before Close, so the flag already holds the answer when ShowDialogYesNO
			   // resumes and returns it.
			   isYesBotton = true;
			   Close();
			}}) 
		.show();
  }
 
}
