/*
 * Shows a level's video catalogue as up to six two-column grids, each under a heading, and opens a
 * chosen video locally or sends the user to download it. onCreateView reads the level from the
 * host activity and picks the catalogue address from it. If a network is up, it starts
 * loadVideoList, which clears the six lists, shows a spinner and sends one Volley GET. The
 * response callback parses each JSON section into its own list, builds an adapter for it, and
 * shows or hides that section's grid and heading. onDestroyView stops the queue and closes the
 * dialog. check_for_video_availability builds the level's storage path for a given name and then
 * opens either the player or the download screen.
 */
package obmelor.app.com.navjeevannew.WhatsappFragments;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import obmelor.app.com.navjeevannew.DataFragmentLevel;
import obmelor.app.com.navjeevannew.DownloadActivity;
import obmelor.app.com.navjeevannew.R;
import obmelor.app.com.navjeevannew.VideoPlayer;
import obmelor.app.com.navjeevannew.controller.Adapter;
import obmelor.app.com.navjeevannew.model.VideoModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The host activity must implement DataFragmentLevel, since onCreateView casts getActivity() to it
 * to read the level.
 */
public class ChatFragment extends Fragment implements View.OnClickListener {
    /**
     * Each list backs one grid: movieList feeds rhyme_recycler, and the others feed the section
     * their name matches. The adapters are built straight from these lists, so clearing them at
     * the start of a load empties what the old adapters show as well.
     */
    private List<VideoModel> movieList = new ArrayList<>();
    private List<VideoModel> movieListNumber = new ArrayList<>();
    private List<VideoModel> movieListStories = new ArrayList<>();
    private List<VideoModel> movieListAlphabet = new ArrayList<>();
    private List<VideoModel> movieListPhonicSounds = new ArrayList<>();
    private List<VideoModel> movieListGenKnw = new ArrayList<>();
    /**
     * Static, so the value is shared by every instance of this fragment; onCreateView overwrites
     * it for the three known levels, and any other level leaves whatever it held before.
     */
    private static String JSON_URL = "";

    public static final String PREFS_NAME = "LoginPrefs";
    TextView chatt;

    private ImageView videos, activities, books, open_drawer;
    RecyclerView rhyme_recycler,number_recycler,alphabets_recycler,stories_recycler,phonic_recycler,general_recycler;
    /**
     * Reassigned once per non-empty section during a load, so afterwards it points at the adapter
     * built last; each grid keeps its own adapter through setAdapter.
     */
    private Adapter mAdapter;
    TextView rhymesHeading,storiesHeading,numbersHeading,alphabetsHeading,generalKnowledgeHeading,
            phonicSoundsHeading;
    /**
     * Compared against "levelone", "leveltwo" and "levelthree" both to choose the catalogue
     * address and to build the local file path; a null value would throw at the first equals call.
     */
    String levelName;
    String[] arrayImage = new String[1];
    private String level_konsa_hai, username_kya_hai;
    /**
     * Created anew on each load; onDestroyView and both request callbacks dismiss the one built
     * most recently.
     */
    private ProgressDialog pd;
    private RequestQueue requestQueue;

    public ChatFragment() {
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this the framework never calls onCreateOptionsMenu, and the chat menu would not
        // appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_chat_fragment, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @SuppressLint("ResourceAsColor")
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_chat, container, false);
        // The view fields are looked up first, but the level must be known before the URL is
        // chosen and the load starts further down.
        levelName = ((DataFragmentLevel) getActivity()).getLevel();

        rhymesHeading = (TextView) rootView.findViewById(R.id.tv0);
        storiesHeading = (TextView) rootView.findViewById(R.id.tv95);
        numbersHeading = (TextView) rootView.findViewById(R.id.tv185);
        alphabetsHeading = (TextView) rootView.findViewById(R.id.tv245);
        generalKnowledgeHeading = (TextView) rootView.findViewById(R.id.tv345);
        phonicSoundsHeading = (TextView) rootView.findViewById(R.id.tv635);

        rhyme_recycler = (RecyclerView) rootView.findViewById(R.id.rhyme_recycler);
        stories_recycler = (RecyclerView)rootView.findViewById(R.id.stories_recycler);
        number_recycler = (RecyclerView)rootView.findViewById(R.id.number_recycler);
        alphabets_recycler = (RecyclerView)rootView.findViewById(R.id.alphabets_recycler);
        general_recycler = (RecyclerView)rootView.findViewById(R.id.genral_recycler);
        phonic_recycler = (RecyclerView)rootView.findViewById(R.id.phonic_recycler);

        Log.v("levelName", levelName);
        // These are separate ifs, not an else chain; at most one matches, because the strings
        // differ.
        if (levelName.equals("levelone")) {
            JSON_URL = "https://www.publisher.example/api/app/app_video.json";
        }
        if (levelName.equals("leveltwo")) {
            JSON_URL = "https://www.publisher.example/api/app/app_video2.txt";
        }
        if (levelName.equals("levelthree")) {
            JSON_URL = "https://www.publisher.example/api/app/app_video3.txt";
        }

        // Only checks that a connection exists at this moment; Volley still reports a failed
        // request through the error listener below.
        if (isNetworkAvailable()) {
            loadVideoList();
        } else {
            Toast.makeText(getActivity(), "Internet Not Available", Toast.LENGTH_SHORT).show();
        }



        return rootView;
    }

    private void loadVideoList() {
        // Clearing before the request means a second load (after the view is recreated) does not
        // append duplicate entries to the lists still held by the fragment.
        movieList.clear();
        movieListAlphabet.clear();
        movieListGenKnw.clear();
        movieListPhonicSounds.clear();
        movieListStories.clear();
        movieListNumber.clear();

        // The spinner stays up until one of the two listeners below dismisses it, or the view is
        // destroyed first. Every path through them calls dismiss.
        pd = new ProgressDialog(getContext());
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pd.setTitle("Please Wait");
        pd.setMessage("Loading...");
        pd.setIcon(R.drawable.logo_1);
        pd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#047d0b")));
        pd.setIndeterminate(false);
        pd.show();

        // Volley calls the listener or the error listener on the main thread, which is why both
        // can change view visibility directly.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, JSON_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Dismissed before parsing, so the spinner is gone even if the JSON turns
                        // out to be malformed.
                        pd.dismiss();
                        try {
                            // The response must be a JSON object; a top-level array or non-JSON
                            // text throws here and goes straight to the catch block, with no grid
                            // configured.
                            JSONObject result = new JSONObject(response);
                            Log.e("response", response.toString());
                            // Unlike the five sections below, rhymes are read without a has()
                            // check, so a missing "video_array_rhymes" key throws and skips every
                            // later section.
                            JSONArray rhymes = result.getJSONArray("video_array_rhymes");

                            // Each entry must carry string-convertible "id", "name" and "url"
                            // fields; getString throws on a missing key and aborts the whole
                            // parse. The "url" value becomes the model's third argument, which is
                            // named image here.
                            for (int i = 0; i < rhymes.length(); i++) {
                                JSONObject jsonObject = rhymes.getJSONObject(i);
                                String id = jsonObject.getString("id");
                                String name = jsonObject.getString("name");
                                String image = jsonObject.getString("url");
                                VideoModel movie = new VideoModel(id, name, image);
                                movieList.add(movie);



                            }
                            // An empty rhymes array hides only the grid; this section has no
                            // heading toggle, unlike the optional ones below.
                            if (movieList.isEmpty()) {
                                rhyme_recycler.setVisibility(View.GONE);
                            }else{
                                rhyme_recycler.setVisibility(View.VISIBLE);
                                // The third argument "video" is passed the same way for every
                                // section, so all six grids are built with the same adapter mode.
                                mAdapter = new Adapter(getContext(), movieList,"video");
                                    rhyme_recycler.setHasFixedSize(true);
                                // Two columns, vertical scrolling; for example, five entries fill
                                // three rows with the last row holding one tile.
                                RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);

                                rhyme_recycler.setLayoutManager(mLayoutManager);
                                rhyme_recycler.setItemAnimator(new DefaultItemAnimator());
                                rhyme_recycler.setAdapter(mAdapter);
                               mAdapter.notifyDataSetChanged();
                              }

                            // Each optional section pairs one grid with one heading: alphabets
                            // with alphabetsHeading, gen_knw with generalKnowledgeHeading,
                            // stories with storiesHeading, phonics_sound with
                            // phonicSoundsHeading and number with numbersHeading. If the key is
                            // missing, both are hidden. If the key holds an empty array, only the
                            // grid is hidden and the heading stays visible.
                            if(result.has("video_array_alphabets")){
                                // Both views are made visible before parsing, so a view left GONE
                                // by an earlier response that lacked this key becomes visible
                                // again.
                                alphabets_recycler.setVisibility(View.VISIBLE);
                                alphabetsHeading.setVisibility(View.VISIBLE);

                                Log.e("response", response.toString());
                                JSONArray alphabets = result.getJSONArray("video_array_alphabets");

                                for (int i = 0; i < alphabets.length(); i++) {
                                    JSONObject jsonObject = alphabets.getJSONObject(i);
                                    String id = jsonObject.getString("id");
                                    String name = jsonObject.getString("name");
                                    String image = jsonObject.getString("url");
                                    VideoModel movie = new VideoModel(id, name, image);
                                    movieListAlphabet.add(movie);
                                }
                                // Reached only when the key exists; with an empty array the
                                // heading set visible above stays on screen while the grid is
                                // hidden.
                                if(movieListAlphabet.isEmpty()){
                                    alphabets_recycler.setVisibility(View.GONE);
                                }else{
                                    alphabets_recycler.setVisibility(View.VISIBLE);

                                    mAdapter = new Adapter(getContext(), movieListAlphabet,"video");
                                    alphabets_recycler.setHasFixedSize(true);
                                    RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);

                                    alphabets_recycler.setLayoutManager(mLayoutManager);
                                    alphabets_recycler.setItemAnimator(new DefaultItemAnimator());
                                    alphabets_recycler.setAdapter(mAdapter);
                                    mAdapter.notifyDataSetChanged();
                                }
                            }else{
                                alphabets_recycler.setVisibility(View.GONE);
                                alphabetsHeading.setVisibility(View.GONE);

                            }




                            // Same pattern as alphabets, but for "video_array_gen_knw"; its grid
                            // field is general_recycler, which is bound to the layout id
                            // genral_recycler.
                            if(result.has("video_array_gen_knw")){
                                general_recycler.setVisibility(View.VISIBLE);
                                generalKnowledgeHeading.setVisibility(View.VISIBLE);
                                Log.e("response", response.toString());
                                JSONArray generalKnowledge = result.getJSONArray("video_array_gen_knw");

                                for (int i = 0; i < generalKnowledge.length(); i++) {
                                    JSONObject jsonObject = generalKnowledge.getJSONObject(i);
                                    String id = jsonObject.getString("id");
                                    String name = jsonObject.getString("name");
                                    String image = jsonObject.getString("url");
                                    VideoModel movie = new VideoModel(id, name, image);
                                    movieListGenKnw.add(movie);
                                }
                                if(movieListGenKnw.isEmpty()){
                                    general_recycler.setVisibility(View.GONE);
                                }else{
                                    general_recycler.setVisibility(View.VISIBLE);

                                    mAdapter = new Adapter(getContext(), movieListGenKnw,"video");
                                    general_recycler.setHasFixedSize(true);
                                    RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);

                                    general_recycler.setLayoutManager(mLayoutManager);
                                    general_recycler.setItemAnimator(new DefaultItemAnimator());
                                    general_recycler.setAdapter(mAdapter);
                                    mAdapter.notifyDataSetChanged();
                                }
                            }else{
                                general_recycler.setVisibility(View.GONE);
                                generalKnowledgeHeading.setVisibility(View.GONE);

                            }



                            // A failure inside an earlier section skips this one entirely, leaving
                            // its grid and heading as the layout last set them.
                            if(result.has("video_array_stories")){
                                stories_recycler.setVisibility(View.VISIBLE);
                                storiesHeading.setVisibility(View.VISIBLE);
                                Log.e("response", response.toString());
                                JSONArray stories = result.getJSONArray("video_array_stories");

                                for (int i = 0; i < stories.length(); i++) {
                                    JSONObject jsonObject = stories.getJSONObject(i);
                                    String id = jsonObject.getString("id");
                                    String name = jsonObject.getString("name");
                                    String image = jsonObject.getString("url");
                                    VideoModel movie = new VideoModel(id, name, image);
                                    movieListStories.add(movie);
                                }
                                if( movieListStories.isEmpty()){
                                    stories_recycler.setVisibility(View.GONE);
                                }else{
                                    stories_recycler.setVisibility(View.VISIBLE);
                                    mAdapter = new Adapter(getContext(), movieListStories,"video");
                                    stories_recycler.setHasFixedSize(true);
                                    RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getContext(),2,GridLayoutManager.VERTICAL, false);
                                    stories_recycler.setLayoutManager(mLayoutManager);
                                    stories_recycler.setItemAnimator(new DefaultItemAnimator());
                                    stories_recycler.setAdapter(mAdapter);
                                    mAdapter.notifyDataSetChanged();
                                }
                            }else{
                                stories_recycler.setVisibility(View.GONE);
                                storiesHeading.setVisibility(View.GONE);

                            }




                            // The key is "video_array_phonics_sound" (singular sound), and it must
                            // match the server text exactly or the whole section is hidden.
                            if(result.has("video_array_phonics_sound")){
                                phonic_recycler.setVisibility(View.VISIBLE);
                                phonicSoundsHeading.setVisibility(View.VISIBLE);
                                Log.e("response", response.toString());
                                JSONArray phonicSounds = result.getJSONArray("video_array_phonics_sound");

                                for (int i = 0; i < phonicSounds.length(); i++) {
                                    JSONObject jsonObject = phonicSounds.getJSONObject(i);
                                    String id = jsonObject.getString("id");
                                    String name = jsonObject.getString("name");
                                    String image = jsonObject.getString("url");
                                    VideoModel movie = new VideoModel(id, name, image);
                                    movieListPhonicSounds.add(movie);
                                }
                                if(movieListPhonicSounds.isEmpty()){
                                    phonic_recycler.setVisibility(View.GONE);
                                }else{
                                    phonic_recycler.setVisibility(View.VISIBLE);

                                    mAdapter = new Adapter(getContext(), movieListPhonicSounds,"video");
                                    phonic_recycler.setHasFixedSize(true);
                                    RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);

                                    phonic_recycler.setLayoutManager(mLayoutManager);
                                    phonic_recycler.setItemAnimator(new DefaultItemAnimator());
                                    phonic_recycler.setAdapter(mAdapter);
                                    mAdapter.notifyDataSetChanged();
                                }
                            }else{
                                phonic_recycler.setVisibility(View.GONE);
                                phonicSoundsHeading.setVisibility(View.GONE);
                            }



                            //Number
                            if(result.has("video_array_number")){
                                // Last section parsed, so when it is non-empty its adapter is the
                                // one mAdapter keeps after the load.
                                number_recycler.setVisibility(View.VISIBLE);
                                numbersHeading.setVisibility(View.VISIBLE);
                                Log.e("response", response.toString());
                                JSONArray numbers = result.getJSONArray("video_array_number");

                                for (int i = 0; i < numbers.length(); i++) {
                                    JSONObject jsonObject = numbers.getJSONObject(i);
                                    String id = jsonObject.getString("id");
                                    String name = jsonObject.getString("name");
                                    String image = jsonObject.getString("url");
                                    VideoModel movie = new VideoModel(id, name, image);
                                    movieListNumber.add(movie);
                                }
                                if( movieListNumber.isEmpty()){
                                    number_recycler.setVisibility(View.GONE);
                                }else{
                                    number_recycler.setVisibility(View.VISIBLE);
                                    mAdapter = new Adapter(getContext(), movieListNumber,"video");
                                    number_recycler.setHasFixedSize(true);
                                    RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getContext(),2,GridLayoutManager.VERTICAL, false);
                                    number_recycler.setLayoutManager(mLayoutManager);
                                    number_recycler.setItemAnimator(new DefaultItemAnimator());
                                    number_recycler.setAdapter(mAdapter);
                                    mAdapter.notifyDataSetChanged();
                                }
                            }else{
                                number_recycler.setVisibility(View.GONE);
                                numbersHeading.setVisibility(View.GONE);

                            }









                        }

                        catch (JSONException e) {
                            // A second dismiss on the same dialog is harmless; the rhyme grid's
                            // visibility then depends on how many rhyme entries were added before
                            // the exception.
                            pd.dismiss();
                            if (movieList.isEmpty()) {
                                rhyme_recycler.setVisibility(View.GONE);
                            }else{
                                rhyme_recycler.setVisibility(View.VISIBLE);
                            }


                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Covers timeouts, HTTP errors and no connection; no message is shown to
                        // the user, and the rhyme grid is hidden whenever movieList holds nothing.
                        pd.dismiss();
                        if (movieList.isEmpty()) {
                            rhyme_recycler.setVisibility(View.GONE);
                        }else{
                            rhyme_recycler.setVisibility(View.VISIBLE);
                        }

                    }
                });

        // A new queue is created on each load rather than shared, and stopped with the view. The
        // request is sent once it is added.
        requestQueue = Volley.newRequestQueue(getContext());
        // Add the request to the RequestQueue.
        requestQueue.add(stringRequest);



    }


    @Override
    public void onDestroyView() {
        // The view's grids are gone after this point, so stopping the queue here keeps the queue's
        // worker threads from outliving the screen that created them.
        super.onDestroyView();
        // The load ends with the view that started it: its queue's threads stop, and its dialog
        // closes while the window is still there.
        if (requestQueue != null) {
            // requestQueue and pd are created together in loadVideoList, so a non-null queue
            // implies a dialog exists; neither is set when onCreateView found no network.
            requestQueue.stop();
            pd.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }



    /**
     * Given a base name with no extension, picks the level's folder under external storage, then
     * either opens the player on the existing file or hands the name to the download screen.
     */
    public void check_for_video_availability(String videos_name) {

        File file;

        // Example: level "levelone" and name "abc" give <external
        // storage>/Navjeevan/buddingbeaver/levelone/videos/abc.mp4.
        if(levelName.equals("levelone")){
            file = new File(Environment.getExternalStorageDirectory()
                    .toString() + "/Navjeevan/buddingbeaver/levelone/videos/" + videos_name +".mp4");

        }else if(levelName.equals("leveltwo")){
            file = new File(Environment.getExternalStorageDirectory()
                    .toString() + "/Navjeevan/buddingbeaver/leveltwo/videos/" + videos_name +".mp4");

        }else{

            // Any level other than the first two, not only "levelthree", resolves to the
            // levelthree folder here.
            file = new File(Environment.getExternalStorageDirectory()
                    .toString() + "/Navjeevan/buddingbeaver/levelthree/videos/" + videos_name +".mp4");
        }

        // Presence of the file is the only test; its size and contents are not checked before it
        // is played.
        if (file.exists()) {
            Intent popup = new Intent(getActivity(), VideoPlayer.class);
            // The player receives the full absolute path, while the download screen below receives
            // only the bare name plus the level and the "videos" page tag to place the file.
            popup.putExtra("filename", file.toString());
            popup.putExtra("username_kya_hai", username_kya_hai);
            popup.putExtra("konsa_level", levelName);
            startActivity(popup);

        } else {
            // Checked only on the download branch, because playing a file that is already stored
            // needs no connection.
            if(isNetworkAvailable()) {
                Intent popup = new Intent(getActivity(), DownloadActivity.class);
                popup.putExtra("keyname", videos_name);
                popup.putExtra("konsa_level", levelName);
                popup.putExtra("username_kya_hai", username_kya_hai);
                popup.putExtra("konsa_page", "videos");
                startActivity(popup);
            }else{
                Toast.makeText(getActivity(), "Internet not Connected", Toast.LENGTH_LONG).show();
            }
        }




    }



    /**
     * Needs an attached activity to reach the system service; both callers run while the fragment
     * has one.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, so the null check
        // comes first, and isConnected then rules out a network that is still connecting.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


}
